// Stand-in for Minecraft's class_5218: a folder in the world's save.
package net.minecraft;

public class class_5218 {
    public static final class_5218 field_24182 = new class_5218("playerdata");
    public final String name;

    private class_5218(String name) {
        this.name = name;
    }
}
