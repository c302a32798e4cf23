// Stand-in for Minecraft's class_2398: the particle types.
package net.minecraft;

public class class_2398 {
    public static final class_2398 field_11214 = new class_2398();
}
