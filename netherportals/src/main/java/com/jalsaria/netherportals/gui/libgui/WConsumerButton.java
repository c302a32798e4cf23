/*
 * Base widget that hands itself, typed as the subclass T, to a click callback, so each subclass's
 * callback receives its own type.
 */
package com.jalsaria.netherportals.gui.libgui;

import io.github.cottonmc.cotton.gui.widget.WWidget;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import java.util.function.Consumer;

public abstract class WConsumerButton<T extends WConsumerButton<T>> extends WWidget {
    /**
     * Defaults to a no-op, so a click before setOnClick does nothing instead of failing.
     */
    protected Consumer<T> onClick = (b) -> {
    };

    public void setOnClick(Consumer<T> consumer) {
        this.onClick = consumer;
    }

    /** These buttons take focus, so their clicks reach the callback. */
    @Override
    public boolean canFocus() {
        return true;
    }

    @Override
    public InputResult onClick(int x, int y, int button) {
        if(canFocus()) {
            // The unchecked cast holds because both subclasses here name themselves as T.
            onClick.accept((T) this);
            return InputResult.PROCESSED;
        }
        return InputResult.IGNORED;
    }
}
