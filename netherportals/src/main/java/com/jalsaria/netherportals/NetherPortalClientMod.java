/*
 * Client-side setup: it installs the client packet handlers and binds ModInit.birdBathScreenType
 * to BirdBathGui, which gets the handler and the inventory's field_7546. It relies on ModInit
 * having registered that screen type first.
 */
package com.jalsaria.netherportals;

import com.jalsaria.netherportals.gui.libgui.BirdBathGui;
import com.jalsaria.netherportals.registries.Packets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;

@Environment(EnvType.CLIENT)
public class NetherPortalClientMod implements ClientModInitializer  {

    @Override
    public void onInitializeClient() {
        Packets.Client.init();
        ScreenRegistry.register(ModInit.birdBathScreenType, (gui,inventory,title) -> {
            return new BirdBathGui(gui, inventory.field_7546);
        });
    }
    
}
