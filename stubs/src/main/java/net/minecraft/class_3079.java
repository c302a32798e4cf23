// Stand-in for Minecraft's class_3079, the locate command; only a mixin names it.
package net.minecraft;

public class class_3079 {
}
