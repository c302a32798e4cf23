// Stand-in for Fabric API's ScreenRegistry: the client screen made for each screen handler type.
package net.fabricmc.fabric.api.client.screenhandler.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_3917;

public final class ScreenRegistry {
    public static final Map<class_3917<?>, Factory<?, ?>> FACTORIES = new HashMap<>();

    public interface Factory<H extends class_1703, S> {
        S create(H handler, class_1661 inventory, class_2561 title);
    }

    public static <H extends class_1703, S> void register(class_3917<? extends H> type, Factory<H, S> factory) {
        FACTORIES.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static Object create(class_1703 handler, class_1661 inventory, class_2561 title) {
        // Fabric API has no such method; the game makes the screen itself when a handler opens.
        return ((Factory<class_1703, ?>) FACTORIES.get(handler.type)).create(handler, inventory, title);
    }
}
