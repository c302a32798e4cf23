// Stand-in for Minecraft's class_1937, a world: its dimension, its blocks and, on the client, its particles.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_1922 {
    public boolean field_9236;
    public Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_5321<class_1937> key;

    public class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.field_9236 = isClient;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Only prints here, while Minecraft's world adds a particle on the client and does nothing on
     * the server.
     */
    public void method_8406(class_2398 particle, double x, double y, double z, double vx, double vy, double vz) {
        System.out.printf("particle at %.2f %.2f %.2f moving %.2f %.2f %.2f%n", x, y, z, vx, vy, vz);
    }
}
