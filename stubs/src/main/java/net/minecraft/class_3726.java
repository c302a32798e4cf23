// Stand-in for Minecraft's class_3726: what a block's shape is asked for.
package net.minecraft;

public interface class_3726 {
}
