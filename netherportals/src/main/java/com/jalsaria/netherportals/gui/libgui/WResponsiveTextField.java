package com.jalsaria.netherportals.gui.libgui;

import io.github.cottonmc.cotton.gui.widget.WTextField;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import java.util.function.Consumer;

import net.minecraft.class_2561;

/**
 * Text field whose changed listener answers Enter with the whole text, instead of each keystroke.
 */
public class WResponsiveTextField extends WTextField {
    /** GLFW's key code of enter. */
    public static final int ENTER = 257;
    private Consumer<String> onEnter = (text) -> {
    };

    public WResponsiveTextField(class_2561 suggestion) {
        super(suggestion);
    }

    @Override
    public WTextField setChangedListener(Consumer<String> listener) {
        this.onEnter = listener;
        return this;
    }

    @Override
    public InputResult onKeyPressed(int ch, int key, int modifiers) {
        if (ch == ENTER) {
            onEnter.accept(getText());
            return InputResult.PROCESSED;
        }
        return super.onKeyPressed(ch, key, modifiers);
    }
}
