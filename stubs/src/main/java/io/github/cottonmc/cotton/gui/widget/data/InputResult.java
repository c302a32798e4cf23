// Stand-in for LibGui's InputResult: whether a widget took an input.
package io.github.cottonmc.cotton.gui.widget.data;

public enum InputResult {
    PROCESSED, IGNORED
}
