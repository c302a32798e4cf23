// Stand-in for Fabric API's ClientPlayNetworking: packets from the client reach the server as sent by the client's player.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new LinkedHashMap<>();

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.put(id, handler) == null;
    }

    public static void send(class_2960 id, class_2540 buf) {
        class_3222 player = class_310.getInstance().connection;
        // Runs the server receiver at once on this thread with null handler and sender, not over a
        // connection as Fabric does.
        ServerPlayNetworking.RECEIVERS.get(id).receive(player.method_5682(), player, null, buf, null);
    }
}
