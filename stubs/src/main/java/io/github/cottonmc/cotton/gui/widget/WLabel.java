// Stand-in for LibGui's WLabel: a line of text.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.data.HorizontalAlignment;

import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_4587;

public class WLabel extends WWidget {
    private class_2561 text;
    private int color;

    public WLabel(String text) {
        this.text = new class_2585(text);
    }

    public void setText(class_2561 text) {
        this.text = text;
    }

    /**
     * darkmodeColor is ignored; LibGui paints with it in dark mode.
     */
    public void setColor(int color, int darkmodeColor) {
        this.color = color;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        ScreenDrawing.drawStringWithShadow(matrices, text.getString(), HorizontalAlignment.LEFT, x, y, width, color);
    }
}
