// Stand-in for LibGui's WPlainPanel: a panel placed by pixels.
package io.github.cottonmc.cotton.gui.widget;

public class WPlainPanel extends WPanel {
}
