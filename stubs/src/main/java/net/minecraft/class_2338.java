// Stand-in for Minecraft's class_2338: a block position that packs into one long.
package net.minecraft;

public class class_2338 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);
    protected int x;
    protected int y;
    protected int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338(class_243 pos) {
        this((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    /** 26 bits of x, 26 bits of z, 12 bits of y. */
    public long method_10063() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL);
    }

    public class_2339 method_25503() {
        return new class_2339().method_16363(method_10063());
    }

    public String method_23854() {
        return x + ", " + y + ", " + z;
    }

    @Override
    public boolean equals(Object o) {
        // Compares packed longs, so positions whose y differs by 4096 count as equal in this stub,
        // while Minecraft compares each coordinate.
        return o instanceof class_2338 p && p.method_10063() == method_10063();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(method_10063());
    }

    @Override
    public String toString() {
        return method_23854();
    }

    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_16363(long packed) {
            x = (int) (packed >> 38);
            z = (int) (packed << 26 >> 38);
            y = (int) (packed << 52 >> 52);
            return this;
        }
    }
}
