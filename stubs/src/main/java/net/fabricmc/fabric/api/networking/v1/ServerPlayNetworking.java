// Stand-in for Fabric API's ServerPlayNetworking: packets from the server reach the client that plays as the player.
package net.fabricmc.fabric.api.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new LinkedHashMap<>();

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.put(id, handler) == null;
    }

    public static void send(class_3222 player, class_2960 id, class_2540 buf) {
        // Only the local client's player gets it, at once, with null handler and sender; Fabric
        // sends over the player's connection.
        if (class_310.getInstance().connection == player) ClientPlayNetworking.RECEIVERS.get(id).receive(class_310.getInstance(), null, buf, null);
    }
}
