/*
 * A labelled button that draws its label and a location string as two centred lines, and lays a
 * highlight from BirdBathController.BB_TEXTURES over them while hovered. paint does not call
 * super, so only this text and highlight are drawn; clicks keep WButton's handling.
 */
package com.jalsaria.netherportals.gui.libgui;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.WButton;
import io.github.cottonmc.cotton.gui.widget.data.HorizontalAlignment;

import net.minecraft.class_2561;
import net.minecraft.class_4587;

public class WPaintedButton extends WButton {
    String location;
    int index;

    public WPaintedButton(class_2561 name, String location, int index) {
        super(name);
        this.location = location;
        this.index = index;
    }

    public float toCoord(int pos, int imageDim) {
        return (float) pos / imageDim;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        boolean hovered = mouseX >= 0 && mouseY >= 0 && mouseX < getWidth() && mouseY < getHeight();
        // The label sits one pixel above the widget's top, and the location line sits 12 pixels
        // below it at y+11.
        ScreenDrawing.drawStringWithShadow(matrices, getLabel().getString(), HorizontalAlignment.CENTER, x, y-1, getWidth(), 0x49ABBA);
        ScreenDrawing.drawStringWithShadow(matrices, this.location, HorizontalAlignment.CENTER, x, y+11, getWidth(), 0x3C7B85);
        if (hovered) {
            // The highlight covers texels 0–115 across and 209–232 down, stretched to the widget's
            // size, and is drawn after the text so it lies on top.
            ScreenDrawing.texturedRect(matrices, x, y, getWidth(), getHeight(), BirdBathController.BB_TEXTURES, 0, toCoord(209, 256), toCoord(115, 256), toCoord(232, 256), 0xFFFFFFFF);
        }
    }
}
