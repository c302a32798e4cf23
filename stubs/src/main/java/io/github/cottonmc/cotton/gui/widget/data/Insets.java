// Stand-in for LibGui's Insets; only a method signature names it.
package io.github.cottonmc.cotton.gui.widget.data;

public class Insets {
}
