// Stand-in for Minecraft's class_3230: a kind of chunk ticket.
package net.minecraft;

public class class_3230<T> {
    public static final class_3230<Integer> field_19347 = new class_3230<>("post_teleport");
    private final String name;

    private class_3230(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
