/*
 * Finds another player's PortalListv2 by name on the server. It picks a path from the server's
 * method_3828 flag. Both paths first look for the player by name; failing that, they need a
 * matching .dat file under ModInit.playerDataDir before building a player from the stored profile.
 * The list then comes from that player's registered component, and any failed lookup yields a new
 * PortalListv2(0) instead of null.
 */
package com.jalsaria.netherportals.components;

import com.jalsaria.netherportals.ComponentReg;
import com.jalsaria.netherportals.ModInit;
import com.jalsaria.netherportals.PortalListv2;
import com.jalsaria.netherportals.Requester;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1132;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class PortalComponentHelper
{

    public static PortalListv2 fetchOtherPlayerList(String playername, class_3218 world)
    {   
        // When method_3828 is true the UUID comes from Requester; when it is false the UUID is
        // derived locally from the name.
        if(world.method_8503().method_3828())
        {
            return fetchOnlineModePortalList(playername, world);
        }
        else
        {
            ModInit.logger.log("The server appears to be offline. Using offline uuid for search");
            return fetchOfflineModePortalList(playername, world);
        }
    }

    private static PortalListv2 fetchOfflineModePortalList(String playername, class_3218 world)
    {
        class_3222 entity = world.method_8503().method_3760().method_14566(playername);
        if (entity == null) {
            // The UUID is computed from the name alone with class_1657.method_7310, so no outside
            // lookup happens on this path.
            UUID uuid = class_1657.method_7310(playername);
            File player = new File(ModInit.playerDataDir,String.format("%s.dat", uuid.toString()));

            // Without a data file for that UUID, the search ends with a newly built list.
            if(!player.exists() || !player.isFile()) {ModInit.logger.debug("UUID lookup failed for %s", playername);return new PortalListv2(0);}

            GameProfile profile = world.method_8503().method_3793().method_14512(uuid);
            entity =  world.method_8503().method_3760().method_14613(profile);
            world.method_8503().method_3760().method_14600(entity);
        }
        return ComponentReg.TYPE.get(entity).getPortalList();
    }


    private static PortalListv2 fetchOnlineModePortalList(String playername, class_3218 world)
    {
        class_3222 entity = world.method_8503().method_3760().method_14566(playername);
        System.out.println(world.method_8503() instanceof class_1132);
        if (entity == null) {
            // Only players not found by name need a UUID from Requester; an absent result ends the
            // search with a newly built list.
            Optional<UUID> uuid = Requester.getOfflinePlayerUUID(playername);
            if(!uuid.isPresent()){ModInit.logger.debug("UUID lookup failed for %s", playername); return new PortalListv2(0);}
            File player = new File(ModInit.playerDataDir,String.format("%s.dat", uuid.get().toString()));
 
            if(!player.exists() || !player.isFile()){ModInit.logger.debug("UUID lookup failed for %s", playername); return new PortalListv2(0);}
 
            GameProfile profile = world.method_8503().method_3793().method_14512(uuid.get());
            entity =  world.method_8503().method_3760().method_14613(profile);
            world.method_8503().method_3760().method_14600(entity);
        }
        else {
            // A player found by name is passed to Requester.cacheUUID before its list is read.
            Requester.cacheUUID(entity);
        }
        return ComponentReg.TYPE.get(entity).getPortalList();
    }
    
}
