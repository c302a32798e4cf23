/*
 * Starts a whole host on a temporary world and checks the mod's jobs through the text the host
 * prints. The tests cover registration at load, particles of placed portals, teleport timing and
 * persistence of the portal list. Host.run returns the printed output, and Host.client and
 * Host.server give the client component and the server list that the tests check.
 */
package com.jalsaria.netherportals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsaria.netherportals.interfaces.ServerTeleportHelper;
import com.jalsaria.netherportals.registries.Packets;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1747;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HostJobsTest {
    @TempDir
    Path world;

    @Test
    void loadRegistersBlocksItemsScreenAndPacketsAndAppliesTheMixins() throws Exception {
        // Building a Host loads the mod, which fills the registries checked below.
        new Host(world, false);
        assertSame(ModInit.purpurPortalBlock, class_2378.field_11146.entries.get(new class_2960("biom4st3rportal:portal")));
        // The quartz portal is checked through its block item, so the item is shown to place the
        // mod's block.
        assertSame(ModInit.quartzPortalBlock, ((class_1747) class_2378.field_11142.entries.get(new class_2960("biom4st3rportal:quartz_portal"))).getBlock());
        assertSame(ModInit.birdBathScreenType, class_2378.field_17429.entries.get(new class_2960("biom4st3rportal:bbbgui")));
        assertTrue(ScreenRegistry.FACTORIES.containsKey(ModInit.birdBathScreenType));
        assertTrue(ServerPlayNetworking.RECEIVERS.keySet().containsAll(List.of(Packets.REGISTER_NEW_PORTAL, Packets.REQUEST_TELEPORT, Packets.REMOVE_ENTRY, Packets.SEARCH_PLAYER, Packets.CHANGE_PUBLIC_STATUS)));
        assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(Packets.PLAYER_PORTAL_LIST));
        assertTrue(ServerTeleportHelper.class.isAssignableFrom(class_3222.class));
        // Player data is kept under the world folder that the host was given.
        assertEquals(world.resolve("playerdata").toFile(), ModInit.playerDataDir);
    }

    @Test
    void placedPortalsShowParticlesOnTheirFourLowerEdges() throws Exception {
        // The two blocks stand 10 apart on z, so each particle can be assigned to a block by its z
        // alone, and 30 ticks give enough particles to reach every edge.
        String out = new Host(world, false).run("join Alice;place 0 64 0 biom4st3rportal:portal;place 0 64 10 biom4st3rportal:quartz_portal;tick 30");
        assertTrue(out.contains("placed biom4st3rportal:portal at 0, 64, 0 {waterlogged=false}, outline of 6 boxes, translucent true"), out);
        assertTrue(out.contains("placed biom4st3rportal:quartz_portal at 0, 64, 10 {waterlogged=false}, outline of 6 boxes, translucent true"), out);
        Set<String> edges = new HashSet<>();
        // x and y motion must print 0.00; group 4 captures the z motion.
        Matcher particle = Pattern.compile("particle at (\\S+) (\\S+) (\\S+) moving 0.00 (\\S+) 0.00").matcher(out);
        while (particle.find()) {
            // blockZ is the block a particle belongs to: z of 10.4 gives block 10, and z of 0.7
            // gives block 0.
            double x = Double.parseDouble(particle.group(1)), z = Double.parseDouble(particle.group(3)), blockZ = z < 5 ? 0 : 10;
            // Every particle sits 0.2 below the block's base at y 64.
            assertEquals(63.8, Double.parseDouble(particle.group(2)), 1e-9);
            assertTrue(Math.abs(Double.parseDouble(particle.group(4))) <= 0.5);
            assertTrue(x >= 0 && x <= 1 && z >= blockZ && z <= blockZ + 1, particle.group());
            // A particle on a side edge adds keys such as "10.0 x1.0". A corner particle adds both
            // an x key and a z key.
            if (x == 0 || x == 1) edges.add(blockZ + " x" + x);
            if (z == blockZ || z == blockZ + 1) edges.add(blockZ + " z" + (z - blockZ));
        }
        // All four lower edges of both blocks must appear at least once.
        assertEquals(Set.of("0.0 x0.0", "0.0 x1.0", "0.0 z0.0", "0.0 z1.0", "10.0 x0.0", "10.0 x1.0", "10.0 z0.0", "10.0 z1.0"), edges);
    }

    @Test
    void teleportAtTheNextTickOneBlockAboveTheEntryFromAnotherDimension() throws Exception {
        Host host = new Host(world, false);
        host.run("join Alice;tp minecraft:overworld 10 70 10");
        // Home becomes entry 0, in the overworld.
        Host.client().registerNewLocation("Home", new class_2338(10, 70, 10));
        host.run("tp the_nether 0 80 0");
        // The list has one entry, so index 1 is dropped and Alice stays in the nether.
        Host.client().requestTeleport(1, "Alice", new class_2338(0, 80, 0));
        assertTrue(host.run("tick;where").contains("Alice is in minecraft:the_nether at 0.0 80.0 0.0"));
        // The teleport is only requested here, and it takes effect on the next tick, one block
        // above the saved y of 70.
        Host.client().requestTeleport(0, "Alice", new class_2338(0, 80, 0));
        assertTrue(host.run("where").contains("the_nether at 0.0 80.0 0.0"));
        String out = host.run("tick;where");
        assertTrue(out.contains("chunk ticket post_teleport at chunk [0, 0] radius 1"), out);
        assertTrue(out.contains("Alice is in minecraft:overworld at 10.0 71.0 10.0"), out);
    }

    @Test
    void listIsSavedReadBackOnJoinSyncedAndKeptOnRespawn() throws Exception {
        // Covers three runs on one world: the list is saved at stop, read back at the next join,
        // and kept through a respawn.
        Host host = new Host(world, false);
        host.run("join Alice;tp the_end 1 2 3");
        Host.client().registerNewLocation("End", new class_2338(1, 2, 3));
        host.run("leave;stop");
        new Host(world, false).run("join Alice");
        assertEquals("End", Host.client().getPortalList().get(0).name);
        assertEquals("minecraft:the_end", Host.client().getPortalList().get(0).dim.method_29177().toString());
        new Host(world, false).run("join Alice;respawn");
        assertEquals(new class_2338(1, 2, 3), Host.server().get(0).pos);
        assertEquals("End", Host.client().getPortalList().get(0).name);
        assertFalse(Host.client().getPortalList().get(0).isPublic);
    }
}
