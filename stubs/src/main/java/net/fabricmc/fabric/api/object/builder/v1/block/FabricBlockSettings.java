// Stand-in for Fabric API's FabricBlockSettings: block settings copied from another block.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
    public static FabricBlockSettings method_9630(class_2248 block) {
        return new FabricBlockSettings();
    }

    public FabricBlockSettings method_22488() {
        return this;
    }
}
