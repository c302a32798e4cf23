/*
 * Runs the host in online mode with a temporary accounts file, and checks that a search by name
 * finds a player's public portals. It checks a player known from the profile lookup service and
 * one already learned, after the service is no longer reachable.
 */
package com.jalsaria.netherportals;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.AccountService;

import java.nio.file.Path;

import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OnlineModeTest {
    @TempDir
    Path world;

    /** An online run, with the profile lookup service stand-in on a free port and Requester pointed at it. */
    Host online() throws Exception {
        // Set before the Host is built, so this run's accounts live in the temporary world.
        System.setProperty("accounts", world.resolve("accounts.properties").toString());
        Host host = new Host(world, true);
        // Requester reads this property on every lookup it cannot answer from its cache, so
        // setting it after start-up still takes effect.
        System.setProperty(Requester.SERVICE, AccountService.address());
        return host;
    }

    @Test
    void browseFindsPlayersFromTheServiceAndFromThoseSeenOnline() throws Exception {
        Host host = online();
        String dora = host.run("join Dora");
        Host.client().registerNewLocation("Dock", new class_2338(5, 64, 5));
        Host.client().changePublicity(0, true);
        host.run("leave;stop");

        host = online();
        // The first output line of Dora's join repeats across runs, so she keeps one identity.
        assertTrue(host.run("join Dora;leave").contains(dora.substring(0, dora.indexOf('\n'))));
        host.run("join Erin");
        Host.client().registerNewLocation("Elm", new class_2338(9, 64, 9));
        Host.client().changePublicity(0, true);
        host.run("join Finn;place 0 64 0 biom4st3rportal:portal");

        String out = host.run("use 0 64 0;click 100 10;type Dora;key enter;render");
        assertTrue(out.contains("\"Dock\""), out);
        out = host.run(ScreenJobsTest.BACKSPACES + "type Erin;key enter;render");
        assertTrue(out.contains("\"Elm\""), out);
        out = host.run(ScreenJobsTest.BACKSPACES + "type Nobody;key enter;render");
        // An unknown name gets no 200 answer, so Requester gives nothing and neither a list nor
        // the add button is shown.
        assertFalse(out.contains("at 44,28") || out.contains("Add Portal"), out);
        host.run("close;leave;leave");

        // With the service unreachable, Erin is still found, since Requester keeps the UUIDs it
        // has already learned.
        System.setProperty(Requester.SERVICE, "http://127.0.0.1:1/");
        host.run("join Finn");
        assertTrue(host.run("use 0 64 0;click 100 10;type Erin;key enter;render;close").contains("\"Elm\""));
    }
}
