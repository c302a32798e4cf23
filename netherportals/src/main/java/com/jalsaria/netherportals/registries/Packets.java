/*
 * Handles the mod's portal-list packets on both sides. The client sends five kinds of requests,
 * each handled by a Server receiver: add, remove, change public status, search a player and
 * teleport. The add, remove and status receivers edit the sender's list in the player component
 * and then sync that component back to the sender's client. A search replies with
 * PLAYER_PORTAL_LIST, which the Client receiver passes to the bird bath screen as its alternate
 * list. Every receiver reads its buffer before scheduling the work, since the buffer is only valid
 * while the receiver runs.
 */
package com.jalsaria.netherportals.registries;

import com.jalsaria.netherportals.ComponentReg;
import com.jalsaria.netherportals.ModInit;
import com.jalsaria.netherportals.PortalListv2;
import com.jalsaria.netherportals.components.PortalComponentHelper;
import com.jalsaria.netherportals.gui.libgui.BirdBathController;
import com.jalsaria.netherportals.interfaces.ServerTeleportHelper;

import io.netty.buffer.Unpooled;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Packet ids and their receivers. Each receiver reads the fields in the order PortalComponent
 * writes them, then does its work on the server or client thread.
 */
public class Packets {
    /**
     * Client-to-server ids, each registered with a receiver in Server.init.
     */
    public static final class_2960 REGISTER_NEW_PORTAL = new class_2960(ModInit.MODID, "register_new_portal");
    public static final class_2960 REQUEST_TELEPORT = new class_2960(ModInit.MODID, "request_teleport");
    public static final class_2960 REMOVE_ENTRY = new class_2960(ModInit.MODID, "remove_entry");
    public static final class_2960 SEARCH_PLAYER = new class_2960(ModInit.MODID, "search_player");
    public static final class_2960 CHANGE_PUBLIC_STATUS = new class_2960(ModInit.MODID, "change_public_status");
    /** Server to client: a searched player's name and list. */
    public static final class_2960 PLAYER_PORTAL_LIST = new class_2960(ModInit.MODID, "player_portal_list");

    /**
     * The sender's own list when the owner is the sender, else the owner's public entries.
     */
    private static PortalListv2 listOf(String owner, class_3222 player) {
        // The name match is exact and case-sensitive, and it gives the full list, private entries
        // included.
        if (owner.equals(player.method_5820())) return ComponentReg.TYPE.get(player).getPortalList();
        // The owner's list is filtered to public entries, so any index a client sends for another
        // player counts within that filtered list and not within the owner's full list.
        return PortalComponentHelper.fetchOtherPlayerList(owner, (class_3218) player.field_6002).getPublics();
    }

    public static class Server {
        public static void init() {
            // The new entry takes the sender's current dimension and always starts private,
            // whatever the client shows.
            ServerPlayNetworking.registerGlobalReceiver(REGISTER_NEW_PORTAL, (server, player, handler, buf, sender) -> {
                String name = buf.method_19772();
                class_2338 pos = buf.method_10811();
                server.execute(() -> {
                    ComponentReg.TYPE.get(player).getPortalList().add(pos, name, player.field_6002.method_27983(), false);
                    ComponentReg.TYPE.sync(player);
                });
            });
            // Removal is by block position, not by index.
            ServerPlayNetworking.registerGlobalReceiver(REMOVE_ENTRY, (server, player, handler, buf, sender) -> {
                class_2338 pos = buf.method_10811();
                server.execute(() -> {
                    ComponentReg.TYPE.get(player).getPortalList().remove(pos);
                    ComponentReg.TYPE.sync(player);
                });
            });
            // trueIndex indexes the sender's full list; an index past its end makes modifyEntry
            // throw, as PortalListTest shows.
            ServerPlayNetworking.registerGlobalReceiver(CHANGE_PUBLIC_STATUS, (server, player, handler, buf, sender) -> {
                int trueIndex = buf.readInt();
                boolean publicity = buf.readBoolean();
                server.execute(() -> {
                    ComponentReg.TYPE.get(player).getPortalList().modifyEntry(trueIndex, (entry) -> entry.isPublic = publicity);
                    ComponentReg.TYPE.sync(player);
                });
            });
            // The reply repeats the searched name so the client can tell its own list from someone
            // else's.
            ServerPlayNetworking.registerGlobalReceiver(SEARCH_PLAYER, (server, player, handler, buf, sender) -> {
                String name = buf.method_19772();
                server.execute(() -> {
                    class_2540 reply = new class_2540(Unpooled.buffer());
                    reply.method_10814(name);
                    reply.method_10794(listOf(name, player).toTag(new class_2487()));
                    ServerPlayNetworking.send(player, PLAYER_PORTAL_LIST, reply);
                });
            });
            // The position is read and discarded only so the read order matches what the client
            // writes.
            ServerPlayNetworking.registerGlobalReceiver(REQUEST_TELEPORT, (server, player, handler, buf, sender) -> {
                int trueIndex = buf.readInt();
                String owner = buf.method_19772();
                buf.method_10811();
                server.execute(() -> {
                    // get returns null past the end of the list, for example index 1 of a
                    // one-entry list, and the request is then dropped.
                    PortalListv2.PortalListEntry entry = listOf(owner, player).get(trueIndex);
                    if (entry == null) return;
                    ((ServerTeleportHelper) player).requestTeleport(entry.dim, new class_243(entry.pos.method_10263(), entry.pos.method_10264(), entry.pos.method_10260()));
                });
            });
        }
    }

    /**
     * Only loaded on the client, where ClientPlayNetworking exists.
     */
    @Environment(EnvType.CLIENT)
    public static class Client {
        public static void init() {
            // The player's own name brings the own list back, so the alternate list is cleared.
            ClientPlayNetworking.registerGlobalReceiver(PLAYER_PORTAL_LIST, (client, handler, buf, sender) -> {
                // Both values are read here on the network thread, and only the screen update runs
                // on the client thread.
                String name = buf.method_19772();
                PortalListv2 list = PortalListv2.fromTagStatic(buf.method_10798());
                client.execute(() -> BirdBathController.setAltPortalList(name.equals(client.field_1724.method_5820()) ? null : list));
            });
        }
    }
}
