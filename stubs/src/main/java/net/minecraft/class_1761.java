// Stand-in for Minecraft's class_1761: the creative inventory tabs.
package net.minecraft;

public class class_1761 {
    public static final class_1761 field_7932 = new class_1761();
}
