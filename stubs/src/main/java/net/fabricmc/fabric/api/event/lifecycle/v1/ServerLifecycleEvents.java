// Stand-in for Fabric API's ServerLifecycleEvents: the host calls what is registered here when its server starts.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    public static final Event<ServerStarting> SERVER_STARTING = new Event<>();

    public interface ServerStarting {
        void onServerStarting(MinecraftServer server);
    }

    public static class Event<T> {
        public final List<T> listeners = new ArrayList<>();

        public void register(T listener) {
            listeners.add(listener);
        }
    }
}
