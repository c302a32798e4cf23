// Stand-in for LibGui's WPanel: holds, removes and paints its children, over its background painter.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.SyncedGuiDescription;
import io.github.cottonmc.cotton.gui.client.BackgroundPainter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_4587;

public class WPanel extends WWidget {
    protected final List<WWidget> children = new ArrayList<>();
    private BackgroundPainter backgroundPainter;

    protected void place(WWidget widget, int x, int y) {
        // No parent is set on the child, unlike LibGui's panels, which give each added widget its
        // parent.
        children.add(widget);
        widget.setLocation(x, y);
    }

    public void remove(WWidget widget) {
        children.remove(widget);
    }

    public List<WWidget> getChildren() {
        return List.copyOf(children);
    }

    public void setBackgroundPainter(BackgroundPainter painter) {
        backgroundPainter = painter;
    }

    @Override
    public void createPeers(SyncedGuiDescription host) {
        super.createPeers(host);
        children.forEach(child -> child.createPeers(host));
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        if (backgroundPainter != null) backgroundPainter.paintBackground(matrices, x, y, this);
        for (WWidget child : getChildren()) child.paint(matrices, x + child.getX(), y + child.getY(), mouseX - child.getX(), mouseY - child.getY());
    }
}
