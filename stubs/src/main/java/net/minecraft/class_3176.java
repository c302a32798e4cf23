// Stand-in for Minecraft's class_3176, the dedicated server; only a mixin names it.
package net.minecraft;

public class class_3176 {
}
