// Stand-in for Minecraft's class_3737: the mark of a block that can hold water.
package net.minecraft;

public interface class_3737 {
}
