// Stand-in for Minecraft's class_3244, a server player's network handler; only a receiver's signature names it.
package net.minecraft;

public class class_3244 {
}
