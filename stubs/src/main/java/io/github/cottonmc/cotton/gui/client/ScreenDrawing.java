// Stand-in for LibGui's ScreenDrawing: prints each draw call as one line instead of rendering it.
package io.github.cottonmc.cotton.gui.client;

import io.github.cottonmc.cotton.gui.widget.data.HorizontalAlignment;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

public class ScreenDrawing {
    /**
     * texturedRect and drawStringWithShadow leave color out of their printed line, where LibGui
     * tints with it.
     */
    public static void texturedRect(class_4587 matrices, int x, int y, int width, int height, class_2960 texture, float u1, float v1, float u2, float v2, int color) {
        System.out.printf("texture %s at %d,%d size %dx%d uv %.4f,%.4f to %.4f,%.4f%n", texture, x, y, width, height, u1, v1, u2, v2);
    }

    public static void coloredRect(class_4587 matrices, int x, int y, int width, int height, int color) {
        System.out.printf("rect at %d,%d size %dx%d color %08X%n", x, y, width, height, color);
    }

    public static void drawStringWithShadow(class_4587 matrices, String text, HorizontalAlignment align, int x, int y, int width, int color) {
        System.out.printf("text \"%s\" at %d,%d width %d %s%n", text, x, y, width, align);
    }
}
