/*
 * An arrow button, Forward or Backward, that draws a region of BirdBathController.WIDGETS_LOCATION
 * and reacts only while visible. A visible arrow passes clicks to the callback set through
 * setOnClick on WConsumerButton. A hidden arrow draws nothing and ignores clicks. When the mouse
 * is over the widget, a second region of the texture is drawn instead.
 */
package com.jalsaria.netherportals.gui.libgui;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import net.minecraft.class_4587;

public class WArrowButton extends WConsumerButton<WArrowButton> {

    public static enum Orientation {
        Forward, Backward
    }
    /**
     * Starts false, so a new arrow stays hidden and inert until setVisible(true) is called.
     */
    protected boolean visible;
    Orientation orientation;

    public WArrowButton(Orientation ori) {
        this.orientation = ori;
    }

    @Override
    public InputResult onClick(int x, int y, int button) {
        // Hidden arrows return IGNORED so the click passes on. Visible ones run the callback and
        // return PROCESSED.
        if (visible) {
            super.onClick(x, y, button);
            return InputResult.PROCESSED;
        }
        return InputResult.IGNORED;
    }

    /**
     * Turns a texel position into a 0–1 texture coordinate; for example toCoord(208, 256) gives
     * 0.8125.
     */
    public float toCoord(int pos, int imageDim) {
        return (float) pos / imageDim;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // Mouse coordinates are relative to the widget's corner, so hovered means 0 <= mouseX <
        // width and 0 <= mouseY < height.
        boolean hovered = mouseX >= 0 && mouseY >= 0 && mouseX < getWidth() && mouseY < getHeight();
        if (!visible)
            return;
        switch (orientation) {
            case Forward: {
                // Forward uses texture columns 1–12: rows 208–225 normally and rows 226–243 while
                // hovered, stretched to the widget's size.
                if (!hovered)
                    ScreenDrawing.texturedRect(matrices, x, y, getWidth(), getHeight(), BirdBathController.WIDGETS_LOCATION, toCoord(1, 256), toCoord(208, 256), toCoord(12, 256), toCoord(225, 256), 0xFFFFFFFF);
                else
                    ScreenDrawing.texturedRect(matrices, x, y, getWidth(), getHeight(), BirdBathController.WIDGETS_LOCATION, toCoord(1, 256), toCoord(226, 256), toCoord(12, 256), toCoord(243, 256), 0xFFFFFFFF);
            }
            break;
            case Backward: {

                // Backward uses columns 15–26 with the same two row bands as Forward.
                if (!hovered)
                    ScreenDrawing.texturedRect(matrices, x, y, getWidth(), getHeight(), BirdBathController.WIDGETS_LOCATION, toCoord(15, 256), toCoord(208, 256), toCoord(26, 256), toCoord(225, 256), 0xFFFFFFFF);
                else
                    ScreenDrawing.texturedRect(matrices, x, y, getWidth(), getHeight(), BirdBathController.WIDGETS_LOCATION, toCoord(15, 256), toCoord(226, 256), toCoord(26, 256), toCoord(243, 256), 0xFFFFFFFF);

            }
            break;
            default:
                break;
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
