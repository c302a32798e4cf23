// Stand-in for Minecraft's class_1923: the position of a 16 by 16 chunk.
package net.minecraft;

public class class_1923 {
    public final int x;
    public final int z;

    public class_1923(class_2338 pos) {
        x = pos.method_10263() >> 4;
        z = pos.method_10260() >> 4;
    }

    @Override
    public String toString() {
        return "[" + x + ", " + z + "]";
    }
}
