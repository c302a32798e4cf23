/*
 * Drives the bird bath screen with clicks, typed text and keys, using the coordinates in the class
 * comment. The tests check the rendered output and the server's list for Alice, who joins beside a
 * purpur portal at 0 64 0 before each test. They cover opening and closing the screen, adding and
 * removing the portal she stands at, paging, toggling public status, and browsing and teleporting
 * into other players' public portals.
 */
package com.jalsaria.netherportals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.class_2338;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Clicks are in the root panel's pixels: add/remove button 100 210, name field 100 10, entry i 100 35+25i, its public button 36 36+25i. */
class ScreenJobsTest {
    @TempDir
    Path world;
    static final String BACKSPACES = "key backspace;".repeat(5);
    Host host;

    @BeforeEach
    void joinAtAPurpurPortal() throws Exception {
        host = new Host(world, false);
        host.run("join Alice;place 0 64 0 biom4st3rportal:portal");
    }

    @AfterEach
    void close() {
        host.run("close");
    }

    @Test
    void usingAPortalOpensItsScreenWhileItCanBeUsed() {
        String out = host.run("use 0 64 0;render");
        assertTrue(out.contains("screen biom4st3rportal:bbbgui opened: Purpur Portal"), out);
        assertTrue(out.contains("texture minecraft:textures/block/purpur_pillar_top.png at 0,0 size 200x200"), out);
        out = host.run("close;place 3 64 3 biom4st3rportal:quartz_portal;use 3 64 3;render");
        assertTrue(out.contains("opened: Quartz Portal") && out.contains("chiseled_quartz_block_top.png at 0,0"), out);
        // With an empty list no "1 / 1" page label is drawn.
        assertFalse(out.contains("\"1 / 1\""), out);
        // The screen stays open while Alice stands at the portal and closes on the tick after she
        // moves away.
        assertFalse(host.run("tick").contains("screen closed"));
        assertTrue(host.run("tp overworld 30 64 3;tick").contains("screen closed"));
    }

    @Test
    void addThePortalYouStandAtBySubmitOrByEnter() {
        // Clicking at 60 115 submits the name; the second half of the test submits with Enter.
        String out = host.run("use 0 64 0;click 100 210;type Home;click 60 115;render");
        assertTrue(out.contains("text \"Home\" at 44,28") && out.contains("\"Remove Portal\""), out);
        PortalListv2.PortalListEntry home = Host.server().get(0);
        assertEquals(new class_2338(0, 64, 0), home.pos);
        assertEquals("minecraft:overworld", home.dim.method_29177().toString());
        assertFalse(home.isPublic);
        host.run("close;tp the_nether 5 64 5;place 5 64 5 biom4st3rportal:portal;use 5 64 5;click 100 210;type A name of thirty characters;key enter");
        assertEquals(2, Host.server().length());
        // The stored name is cut to its first 23 characters.
        assertEquals("A name of thirty charac", Host.server().get(1).name);
        assertEquals("minecraft:the_nether", Host.server().get(1).dim.method_29177().toString());
    }

    @Test
    void removeThePortalYouStandAt() {
        host.run("use 0 64 0;click 100 210;type Home;key enter");
        String out = host.run("click 100 210;render");
        assertEquals(0, Host.server().length());
        assertTrue(out.contains("\"Add Portal\"") && !out.contains("\"Home\""), out);
    }

    @Test
    void pagesOfSixWithArrows() {
        // Seven entries make two pages of six, with P6 alone on page 2, reached with the right
        // arrow at 125 185 and left at 75 185.
        for (int i = 0; i < 7; i++) Host.client().registerNewLocation("P" + i, new class_2338(i, 10, 0));
        String out = host.run("use 0 64 0;render");
        assertTrue(out.contains("\"1 / 2\"") && out.contains("\"P5\"") && !out.contains("\"P6\""), out);
        out = host.run("click 125 185;render");
        assertTrue(out.contains("\"2 / 2\"") && out.contains("\"P6\"") && !out.contains("\"P0\""), out);
        assertTrue(host.run("click 75 185;render").contains("\"1 / 2\""));
    }

    @Test
    void togglePublicSeenOnTheServerAndAfterReopening() {
        // 36 36 is entry 0's public button, since 36 + 25 × 0 = 36.
        host.run("use 0 64 0;click 100 210;type Home;key enter;click 36 36");
        assertTrue(Host.server().get(0).isPublic);
        // After reopening, the icon drawn from this uv shows the public state that came back from
        // the server.
        assertTrue(host.run("close;use 0 64 0;render").contains("birdbath.png at 31,31 size 12x12 uv 0.9063"));
        host.run("click 36 36");
        assertFalse(Host.server().get(0).isPublic);
    }

    @Test
    void browseAnotherPlayersPublicPortalsAndTeleportIntoThem() {
        // Carol's Cave is public. Alice's Hidden is private at index 0 and her Shown is public at
        // index 1.
        host.run("join Carol;tp the_nether 7 20 7");
        Host.client().registerNewLocation("Cave", new class_2338(7, 20, 7));
        Host.client().changePublicity(0, true);
        host.run("leave;tp overworld 0 64 0");
        Host.client().registerNewLocation("Hidden", new class_2338(0, 64, 0));
        Host.client().registerNewLocation("Shown", new class_2338(0, 50, 0));
        Host.client().changePublicity(1, true);
        host.run("join Bob");

        String out = host.run("use 0 64 0;click 100 10;type Alice;key enter;render");
        assertTrue(out.contains("\"Shown\"") && !out.contains("\"Hidden\"") && !out.contains("Add Portal"), out);
        assertTrue(host.run(BACKSPACES + "type Al;key enter;render").contains("\"Shown\""));

        out = host.run("key backspace;key backspace;type Carol;key enter;render");
        assertTrue(out.contains("\"Cave\""), out);
        // Clicking entry 0 sends Bob to Cave, one block above its y of 20.
        assertTrue(host.run("click 100 35;tick;where").contains("Bob is in minecraft:the_nether at 7.0 21.0 7.0"));

        out = host.run("close;tp overworld 0 64 0;use 0 64 0;click 100 10;type Nobody;key enter;render");
        assertFalse(out.contains("at 44,28") || out.contains("Add Portal"), out);
        // Searching his own name gives Bob his own list, with the add button.
        out = host.run(BACKSPACES + "key backspace;type Bob;key enter;render");
        assertTrue(out.contains("\"Add Portal\""), out);
        // Entry 0 of Alice's public list is Shown, at y 50, not Hidden, so Bob lands at 51.
        out = host.run(BACKSPACES + "type Alice;key enter;render;" + BACKSPACES + "type Al;key enter;click 100 35;tick;where");
        assertTrue(out.contains("Bob is in minecraft:overworld at 0.0 51.0 0.0"), out);
    }
}
