// Stand-in for LibGui's WTextField: holds typed text up to its max length and tells its listener of each change.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.data.HorizontalAlignment;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_4587;

public class WTextField extends WWidget {
    /** GLFW's key code of backspace. */
    public static final int BACKSPACE = 259;
    private final class_2561 suggestion;
    private String text = "";
    private int maxLength = 16;
    private Consumer<String> onChanged = text -> {
    };

    public WTextField(class_2561 suggestion) {
        this.suggestion = suggestion;
    }

    public String getText() {
        return text;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public WTextField setChangedListener(Consumer<String> listener) {
        onChanged = listener;
        return this;
    }

    @Override
    public boolean canFocus() {
        return true;
    }

    @Override
    public InputResult onClick(int x, int y, int button) {
        return InputResult.PROCESSED;
    }

    @Override
    public void onCharTyped(char ch) {
        if (text.length() >= maxLength) return;
        // Appends at the end; LibGui inserts at the cursor, replacing any selection.
        text += ch;
        onChanged.accept(text);
    }

    @Override
    public InputResult onKeyPressed(int ch, int key, int modifiers) {
        // Only backspace works, deleting the last char; LibGui also handles cursor keys, delete
        // and clipboard shortcuts.
        if (ch != BACKSPACE || text.isEmpty()) return InputResult.IGNORED;
        text = text.substring(0, text.length() - 1);
        onChanged.accept(text);
        return InputResult.PROCESSED;
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        ScreenDrawing.drawStringWithShadow(matrices, text.isEmpty() ? suggestion.getString() : text, HorizontalAlignment.LEFT, x, y, width, 0xE0E0E0);
    }
}
