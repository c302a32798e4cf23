/*
 * Sets up the common side of the mod at load time: it installs the server packet handlers,
 * registers two portal blocks, each with a block item, and registers an extended screen handler
 * type. The results are kept in static fields so other classes can reach them.
 * NetherPortalClientMod reads birdBathScreenType, so it must be set here before the client
 * registers its screen.
 */
package com.jalsaria.netherportals;

import com.jalsaria.netherportals.blocks.BirdBathBlock;
import com.jalsaria.netherportals.gui.libgui.BirdBathController;
import com.jalsaria.netherportals.registries.Packets;

import java.io.File;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.minecraft.class_5218;

public class ModInit implements ModInitializer {
    public static File playerDataDir;
    public static final BioLogger logger = new BioLogger("FancyFountain");
    public static final String MODID = "biom4st3rportal";
    public static BirdBathBlock purpurPortalBlock;
    public static BirdBathBlock quartzPortalBlock;
    public static class_1792 quartzPortal;
    public static class_1792 purpurPortal;
    public static class_3917<BirdBathController> birdBathScreenType;

    @Override
    public void onInitialize() {

        Packets.Server.init();
        // playerDataDir stays null until a server begins starting, because this lambda runs then
        // and not during onInitialize.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> playerDataDir = server.method_27050(class_5218.field_24182).toFile());

        // Each block and its item share one identifier. The two blocks differ only by identifier,
        // since both are plain BirdBathBlock instances.
        purpurPortalBlock =  class_2378.method_10230(class_2378.field_11146,new class_2960(MODID,"portal"),new BirdBathBlock());
        purpurPortal = class_2378.method_10230(class_2378.field_11142, new class_2960(MODID,"portal"), new class_1747(purpurPortalBlock, new class_1792.class_1793().method_7892(class_1761.field_7932)));
        quartzPortalBlock =  class_2378.method_10230(class_2378.field_11146,new class_2960(MODID,"quartz_portal"),new BirdBathBlock());
        quartzPortal = class_2378.method_10230(class_2378.field_11142, new class_2960(MODID,"quartz_portal"), new class_1747(quartzPortalBlock, new class_1792.class_1793().method_7892(class_1761.field_7932)));

        // The factory builds the context for BirdBathController from the inventory's
        // field_7546.field_6002 and from the value that method_10811 reads out of the extra data
        // buffer sent when the screen opens.
        birdBathScreenType = ScreenHandlerRegistry.registerExtended(new class_2960(MODID,"bbbgui"), (syncid,inv,pbb) -> {
            return new BirdBathController(syncid, inv, class_3914.method_17392(inv.field_7546.field_6002, pbb.method_10811()));
        });
    }

}
