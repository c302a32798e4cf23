/*
 * Declares a per-player, auto-synced component holding a PortalListv2, plus client-only calls to
 * register, remove, search, teleport and change publicity; PortalComponent backs each call with a
 * packet.
 */
package com.jalsaria.netherportals.components;

import com.jalsaria.netherportals.PortalListv2;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;

public interface IPortalComponent extends AutoSyncedComponent {
    PortalListv2 getPortalList();
    
    @Environment(EnvType.CLIENT)
    void registerNewLocation(String string, class_2338 blockPos);

    @Environment(EnvType.CLIENT)
    void requestTeleport(int trueIndex, String portalListOwner, class_2338 blockPos);

    @Environment(EnvType.CLIENT)
    void removeEntry(class_2338 blockPos);

    @Environment(EnvType.CLIENT)
    void searchPlayer(String string);

    @Environment(EnvType.CLIENT)
    void changePublicity(int trueIndex, boolean publicity);
}
