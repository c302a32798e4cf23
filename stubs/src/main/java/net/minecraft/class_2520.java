// Stand-in for Minecraft's class_2520: an NBT element.
package net.minecraft;

import java.io.Serializable;

public interface class_2520 extends Serializable {
    String method_10714();
}
