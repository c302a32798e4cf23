// Stand-in for Minecraft's class_2561: a text.
package net.minecraft;

public interface class_2561 {
    String getString();
}
