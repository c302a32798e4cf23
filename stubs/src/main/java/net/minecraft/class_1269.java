// Stand-in for Minecraft's class_1269: the result of an action.
package net.minecraft;

public enum class_1269 {
    field_5812, field_5811
}
