// Stand-in for Minecraft's class_265, a voxel shape: the boxes it is made of, in block units.
package net.minecraft;

import java.util.List;

public class class_265 {
    public final List<double[]> boxes;

    public class_265(double[]... boxes) {
        this.boxes = List.of(boxes);
    }

    public class_265 method_1097() {
        return this;
    }
}
