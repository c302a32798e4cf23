// Stand-in for Minecraft's class_634, the client's network handler; only a receiver's signature names it.
package net.minecraft;

public class class_634 {
}
