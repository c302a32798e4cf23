// Stand-in for LibGui's WWidget: a widget's place, size, host, painting and input.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.SyncedGuiDescription;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import net.minecraft.class_4587;

public class WWidget {
    protected int x;
    protected int y;
    protected int width = 18;
    protected int height = 18;
    protected SyncedGuiDescription host;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setHost(SyncedGuiDescription host) {
        this.host = host;
    }

    public void createPeers(SyncedGuiDescription host) {
        setHost(host);
    }

    public void validate(SyncedGuiDescription host) {
        createPeers(host);
    }

    public boolean canFocus() {
        return false;
    }

    public void requestFocus() {
        if (host != null) host.requestFocus(this);
    }

    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
    }

    public InputResult onClick(int x, int y, int button) {
        return InputResult.IGNORED;
    }

    /**
     * Returns nothing here; LibGui's returns an InputResult telling whether the char was taken.
     */
    public void onCharTyped(char ch) {
    }

    public InputResult onKeyPressed(int ch, int key, int modifiers) {
        return InputResult.IGNORED;
    }
}
