// Stand-in for Minecraft's class_259: joins voxel shapes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_259 {
    public static class_265 method_17786(class_265 first, class_265... others) {
        // Only lists the boxes together, while Minecraft merges them into one shape.
        List<double[]> boxes = new ArrayList<>(first.boxes);
        for (class_265 shape : others) boxes.addAll(shape.boxes);
        return new class_265(boxes.toArray(new double[0][]));
    }
}
