// Stand-in for Minecraft's class_2246: the game's own blocks that the mod names.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(new class_4970.class_2251());
    public static final class_2248 field_10286 = new class_2248(new class_4970.class_2251());
}
