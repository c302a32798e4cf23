// Stand-in for Minecraft's class_1297, an entity: its id, world, position and base tick.
package net.minecraft;

public class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    public class_1937 field_6002;
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;

    public class_1297(class_1937 world) {
        field_6002 = world;
    }

    /** The base tick, where EntityMixin injects. */
    public void method_5670() {
    }

    public int method_5628() {
        return id;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }
}
