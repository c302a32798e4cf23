// Stand-in for Minecraft's class_1922: a view of blocks.
package net.minecraft;

public interface class_1922 {
}
