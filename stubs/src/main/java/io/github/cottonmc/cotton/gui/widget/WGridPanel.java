// Stand-in for LibGui's WGridPanel: places children on a grid of cells.
package io.github.cottonmc.cotton.gui.widget;

public class WGridPanel extends WPanel {
    protected final int grid;

    public WGridPanel(int grid) {
        this.grid = grid;
    }

    public void add(WWidget widget, int x, int y) {
        place(widget, x * grid, y * grid);
    }

    public void add(WWidget widget, int x, int y, int width, int height) {
        place(widget, x * grid, y * grid);
        widget.setSize(width * grid, height * grid);
    }
}
