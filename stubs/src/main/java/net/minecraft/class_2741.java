// Stand-in for Minecraft's class_2741: the block state properties.
package net.minecraft;

public class class_2741 {
    public static final class_2769<Boolean> field_12508 = new class_2769<>("waterlogged", false);
}
