// Stand-in for LibGui's BackgroundPainter: paints behind a panel.
package io.github.cottonmc.cotton.gui.client;

import io.github.cottonmc.cotton.gui.widget.WWidget;

import net.minecraft.class_4587;

public interface BackgroundPainter {
    /**
     * A flat rect here, not LibGui's bordered vanilla panel.
     */
    BackgroundPainter VANILLA = (matrices, left, top, panel) -> ScreenDrawing.coloredRect(matrices, left, top, panel.getWidth(), panel.getHeight(), 0xFFC6C6C6);

    void paintBackground(class_4587 matrices, int left, int top, WWidget panel);
}
