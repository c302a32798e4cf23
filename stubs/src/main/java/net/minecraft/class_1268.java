// Stand-in for Minecraft's class_1268: a hand.
package net.minecraft;

public enum class_1268 {
    field_5808
}
