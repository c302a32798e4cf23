// Stand-in for LibGui's CottonInventoryScreen: paints its description's root panel and hands clicks, typing and keys to its widgets.
package io.github.cottonmc.cotton.gui.client;

import io.github.cottonmc.cotton.gui.SyncedGuiDescription;
import io.github.cottonmc.cotton.gui.widget.WPanel;
import io.github.cottonmc.cotton.gui.widget.WWidget;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_4587;

public class CottonInventoryScreen<T extends SyncedGuiDescription> {
    protected final T description;

    public CottonInventoryScreen(T description, class_1657 player) {
        this.description = description;
        description.addPainters();
    }

    public void render() {
        description.getRootPanel().paint(new class_4587(), 0, 0, -1, -1);
    }

    /** The widgets whose own bounds hold the point, topmost first, each get the click until one takes it; the focus goes to that one if it can take it, or stays where its action put it. */
    public void mouseClicked(int x, int y) {
        List<Object[]> hits = new ArrayList<>();
        collect(description.getRootPanel(), 0, 0, x, y, hits);
        description.requestFocus(null);
        for (int i = hits.size() - 1; i >= 0; i--) {
            WWidget widget = (WWidget) hits.get(i)[0];
            int[] at = (int[]) hits.get(i)[1];
            if (widget.onClick(x - at[0], y - at[1], 0) == InputResult.PROCESSED) {
                if (widget.canFocus()) description.requestFocus(widget);
                System.out.println("clicked " + widget.getClass().getSimpleName());
                return;
            }
        }
        System.out.println("click taken by nothing");
    }

    private void collect(WWidget widget, int left, int top, int x, int y, List<Object[]> hits) {
        if (x >= left && y >= top && x < left + widget.getWidth() && y < top + widget.getHeight()) hits.add(new Object[] {widget, new int[] {left, top}});
        if (widget instanceof WPanel panel) {
            for (WWidget child : panel.getChildren()) collect(child, left + child.getX(), top + child.getY(), x, y, hits);
        }
    }

    public void charTyped(char ch) {
        if (description.getFocus() != null) description.getFocus().onCharTyped(ch);
    }

    public void keyPressed(int key) {
        if (description.getFocus() != null) description.getFocus().onKeyPressed(key, 0, 0);
    }
}
