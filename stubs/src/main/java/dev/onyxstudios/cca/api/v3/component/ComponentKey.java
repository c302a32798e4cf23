// Stand-in for Cardinal Components' ComponentKey: creates one kind of component per provider, finds it and syncs it.
package dev.onyxstudios.cca.api.v3.component;

import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ComponentKey<C extends Component> {
    public final class_2960 id;
    public Function<Object, ? extends C> factory;
    public RespawnCopyStrategy respawnStrategy;
    private final Map<Object, C> components = new WeakHashMap<>();

    ComponentKey(class_2960 id) {
        this.id = id;
    }

    public C get(Object provider) {
        return components.computeIfAbsent(provider, factory);
    }

    /** Sends the provider's component, as NBT, to the client that plays as that player. */
    public void sync(Object provider) {
        class_2487 tag = new class_2487();
        get(provider).writeToNbt(tag);
        ServerPlayNetworking.send((class_3222) provider, ComponentRegistry.SYNC, new class_2540(Unpooled.buffer()).method_10814(id.toString()).method_10794(tag));
    }
}
