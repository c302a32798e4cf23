// Stand-in for Minecraft's class_2481: an NBT byte; equal bytes are equal.
package net.minecraft;

/**
 * Only the bytes 0 and 1 can exist in this stub, unlike Minecraft's class, which gives every byte
 * value.
 */
public class class_2481 implements class_2520 {
    public static final class_2481 field_21026 = new class_2481((byte) 0);
    public static final class_2481 field_21027 = new class_2481((byte) 1);
    private final byte value;

    private class_2481(byte value) {
        this.value = value;
    }

    @Override
    public String method_10714() {
        return value + "b";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2481 b && b.value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
