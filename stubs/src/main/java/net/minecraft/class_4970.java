// Stand-in for Minecraft's class_4970: holds the block settings type, class_2251.
package net.minecraft;

public class class_4970 {
    public static class class_2251 {
    }
}
