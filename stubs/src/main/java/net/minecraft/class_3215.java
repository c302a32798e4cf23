// Stand-in for Minecraft's class_3215, a server world's chunk manager: it prints the chunk tickets it is given.
package net.minecraft;

public class class_3215 {
    public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) {
        System.out.println("chunk ticket " + type + " at chunk " + pos + " radius " + radius);
    }
}
