// Stand-in for Minecraft's class_4587: the matrix stack handed to drawing calls.
package net.minecraft;

public class class_4587 {
}
