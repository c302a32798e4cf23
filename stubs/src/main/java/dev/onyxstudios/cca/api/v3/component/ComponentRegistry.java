// Stand-in for Cardinal Components' ComponentRegistry: the component keys by id, and the saving, syncing and respawn copying of them all.
package dev.onyxstudios.cca.api.v3.component;

import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

public final class ComponentRegistry {
    static final class_2960 SYNC = new class_2960("cardinal-components", "sync");
    private static final Map<class_2960, ComponentKey<?>> KEYS = new LinkedHashMap<>();

    static {
        ClientPlayNetworking.registerGlobalReceiver(SYNC, (client, handler, buf, sender) -> KEYS.get(new class_2960(buf.method_19772())).get(client.field_1724).readFromNbt(buf.method_10798()));
    }

    /**
     * The type argument is ignored here: a key already made for this id comes back whatever type
     * is asked, unlike Cardinal Components, which throws when the id was registered with another
     * component class.
     */
    @SuppressWarnings("unchecked")
    public static <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> type) {
        return (ComponentKey<C>) KEYS.computeIfAbsent(id, ComponentKey::new);
    }

    public static void writeAll(Object provider, class_2487 tag) {
        for (ComponentKey<?> key : KEYS.values()) {
            class_2487 own = new class_2487();
            key.get(provider).writeToNbt(own);
            tag.method_10566(key.id.toString(), own);
        }
    }

    public static void readAll(Object provider, class_2487 tag) {
        for (ComponentKey<?> key : KEYS.values()) {
            if (tag.method_10580(key.id.toString()) instanceof class_2487 own) key.get(provider).readFromNbt(own);
        }
    }

    public static void syncAll(Object provider) {
        KEYS.values().forEach(key -> key.sync(provider));
    }

    public static void copyForRespawn(Object from, Object to) {
        for (ComponentKey<?> key : KEYS.values()) {
            if (key.respawnStrategy != RespawnCopyStrategy.ALWAYS_COPY) continue;
            class_2487 tag = new class_2487();
            key.get(from).writeToNbt(tag);
            key.get(to).readFromNbt(tag);
        }
    }
}
