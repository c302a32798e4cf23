/*
 * A button whose public status field picks which of two side-by-side regions of
 * BirdBathController.BB_TEXTURES it draws, with clicks going to the WConsumerButton callback.
 * Nothing here changes status on a click, so the callback or other code must set it and the next
 * paint shows the change.
 */
package com.jalsaria.netherportals.gui.libgui;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;

import net.minecraft.class_4587;

public class WPublicityButton extends WConsumerButton<WPublicityButton> {

    public boolean status;

    public WPublicityButton(boolean status) {
        this.status = status;
    }

    public float toCoord(int pos, int imageDim) {
        return (float) pos / imageDim;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // True draws columns 232–256 (u from 232/256 to 1), false draws columns 208–232; both use
        // rows 0–24.
        if (status)
            ScreenDrawing.texturedRect(matrices, x, y, getWidth(), getHeight(), BirdBathController.BB_TEXTURES, toCoord(232, 256), 0, 1, toCoord(24, 256), 0xFFFFFFFF);
        else
            ScreenDrawing.texturedRect(matrices, x, y, getWidth(), getHeight(), BirdBathController.BB_TEXTURES, toCoord(208, 256), 0, toCoord(232, 256), toCoord(24, 256), 0xFFFFFFFF);
    }
}
