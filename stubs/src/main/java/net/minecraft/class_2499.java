// Stand-in for Minecraft's class_2499: an NBT list.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override
    public String method_10714() {
        return toString();
    }
}
