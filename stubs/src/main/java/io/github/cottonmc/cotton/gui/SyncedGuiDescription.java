// Stand-in for LibGui's SyncedGuiDescription: a screen handler with a root panel of widgets and the widget that has focus.
package io.github.cottonmc.cotton.gui;

import io.github.cottonmc.cotton.gui.widget.WPanel;
import io.github.cottonmc.cotton.gui.widget.WWidget;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_3917;

public abstract class SyncedGuiDescription extends class_1703 {
    protected class_1661 playerInventory;
    protected WPanel rootPanel;
    private WWidget focus;

    public SyncedGuiDescription(class_3917<?> type, int syncId, class_1661 playerInventory, Object blockInventory, Object propertyDelegate) {
        super(type, syncId);
        this.playerInventory = playerInventory;
    }

    public WPanel getRootPanel() {
        return rootPanel;
    }

    public void setRootPanel(WPanel panel) {
        rootPanel = panel;
    }

    /**
     * Empty here; LibGui's version gives the root panel the vanilla background painter.
     */
    public void addPainters() {
    }

    public WWidget getFocus() {
        return focus;
    }

    public void requestFocus(WWidget widget) {
        focus = widget;
    }
}
