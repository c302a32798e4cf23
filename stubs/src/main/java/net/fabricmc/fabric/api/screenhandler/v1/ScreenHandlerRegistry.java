// Stand-in for Fabric API's ScreenHandlerRegistry: registers screen handler types whose client side reads opening data.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3917;

public final class ScreenHandlerRegistry {
    public interface ExtendedClientHandlerFactory<T extends class_1703> {
        T create(int syncId, class_1661 inventory, class_2540 buf);
    }

    public static class ExtendedScreenHandlerType<T extends class_1703> extends class_3917<T> {
        public final ExtendedClientHandlerFactory<T> factory;

        ExtendedScreenHandlerType(ExtendedClientHandlerFactory<T> factory) {
            this.factory = factory;
        }
    }

    public static <T extends class_1703> class_3917<T> registerExtended(class_2960 id, ExtendedClientHandlerFactory<T> factory) {
        return class_2378.method_10230(class_2378.field_17429, id, new ExtendedScreenHandlerType<>(factory));
    }
}
