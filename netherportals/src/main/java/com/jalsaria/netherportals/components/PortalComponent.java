/*
 * Holds one player's PortalListv2, saved and loaded through the NBT hooks, and implements the
 * client-side portal actions. Registering and removing change the local list first and then send a
 * packet; teleport, search and publicity changes only send one. Each packet gets a new buffer from
 * newBuff, written in a fixed field order.
 */
package com.jalsaria.netherportals.components;

import com.jalsaria.netherportals.PortalListv2;
import com.jalsaria.netherportals.gui.libgui.BirdBathController;
import com.jalsaria.netherportals.registries.Packets;

import io.netty.buffer.Unpooled;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2540;

public class PortalComponent implements IPortalComponent {

    /**
     * The owning player; in getPortalList its world's field_9236 flag decides whether the
     * alternate list may be returned.
     */
    class_1657 pe;
    PortalListv2 portallist;


    public PortalComponent(class_1657 pe) {
        this.pe = pe;
        portallist = new PortalListv2(0);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
       // Both NBT hooks go to the player's own list, never the alternate one.
       this.fromTag(tag);
    }

    @Override
    public void writeToNbt(class_2487 tag) {
       this.toTag(tag);
    }

    public void fromTag(class_2487 tag) {
        this.portallist.fromTag(tag);
    }

    public class_2487 toTag(class_2487 tag) {
        return this.portallist.toTag(tag);
    }

    @Override
    public PortalListv2 getPortalList() {
        // While an alternate list is set, the client sees it instead of this player's list; the
        // server always reads the player's own. Saving and the local add or remove still work on
        // the player's own list.
        if(this.pe.field_6002.field_9236 && BirdBathController.getAltPortalList() != null) return BirdBathController.getAltPortalList();
        return this.portallist;
    }

    
    /**
     * A new unpooled buffer per packet, so no data carries over between sends.
     */
    private class_2540 newBuff()
    {
        return new class_2540(Unpooled.buffer());
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void registerNewLocation(String string, class_2338 blockPos)
    {
        // The entry is added locally, with false as its last argument, before the packet goes out;
        // the packet carries the name first, then the position.
        this.portallist.add(blockPos, string, this.pe.field_6002.method_27983(), false);
        class_2540 pbb = newBuff();
        pbb.method_10814(string);
        pbb.method_10807(blockPos);
        ClientPlayNetworking.send(Packets.REGISTER_NEW_PORTAL, pbb);
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void requestTeleport(int trueIndex, String portalListOwner, class_2338 blockPos)
    {
        class_2540 pbb = newBuff();
        pbb.writeInt(trueIndex);
        // Write order is int, string, position; whatever reads this packet must use the same
        // order.
        pbb.method_10814(portalListOwner);
        pbb.method_10807(blockPos);
        ClientPlayNetworking.send(Packets.REQUEST_TELEPORT, pbb);
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void removeEntry(class_2338 blockPos)
    {
        this.portallist.remove(blockPos);
        ClientPlayNetworking.send(Packets.REMOVE_ENTRY, newBuff().method_10807(blockPos));
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void searchPlayer(String string)
    {
        // Lengths 0 to 2 return here, so a three-letter name is the shortest one that gets sent.
        if(string.length() <3) return;
        ClientPlayNetworking.send(Packets.SEARCH_PLAYER, newBuff().method_10814(string));
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void changePublicity(int trueIndex, boolean publicity)
    {
        class_2540 pbb = newBuff();
        // Only the index and the new flag are sent; the local entry is left as it is.
        pbb.writeInt(trueIndex);
        pbb.writeBoolean(publicity);
        ClientPlayNetworking.send(Packets.CHANGE_PUBLIC_STATUS, pbb);
    }

}
