// Stand-in for Minecraft's single player: one integrated server (class_1132) and one client in one JVM, driven by typed commands.
package net.minecraft.client.main;

import com.mojang.authlib.AccountService;
import com.mojang.authlib.GameProfile;

import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;

import io.github.cottonmc.cotton.gui.widget.WTextField;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.class_1132;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/**
 * Reads commands from standard input and runs server and client in turn on one thread, unlike
 * Minecraft's Main, which parses launch options and opens the game window.
 */
public class Main {
    /** GLFW's key code of enter. */
    private static final int ENTER = 257;
    private final class_1132 server;
    private final class_310 client = class_310.getInstance();
    private final Random random = new Random();

    public Main(Path worldDir, boolean onlineMode) throws ReflectiveOperationException, IOException {
        Loader.load();
        if (onlineMode) {
            AccountService.start(Path.of(System.getProperty("accounts", "accounts.properties")), Integer.getInteger("accounts.port", 0));
            System.out.println("account service at " + AccountService.address());
        }
        server = new class_1132(worldDir, onlineMode);
        client.screen = null;
        client.connect(null);
        // Fires the server-starting event from here, after the worlds exist; Fabric fires it from
        // inside the server's own startup, before the player manager and worlds load.
        ServerLifecycleEvents.SERVER_STARTING.listeners.forEach(listener -> listener.onServerStarting(server));
        System.out.println("server started: world " + worldDir + ", online mode " + onlineMode);
    }

    public static void main(String[] args) throws Exception {
        Main host = new Main(Path.of(System.getProperty("world", "world")), Boolean.getBoolean("online"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && host.command(line)) {
        }
        if (line == null) host.command("stop");
        System.exit(0);
    }

    /** Runs one typed command and prints what happened; false after "stop". */
    public boolean command(String line) {
        String[] a = line.trim().split("\\s+");
        class_3222 player = client.connection;
        if (player == null && !a[0].matches("join|tick|stop|")) {
            System.out.println("nobody has joined");
            return true;
        }
        if (client.screen == null && a[0].matches("render|click|type|key")) {
            System.out.println("no screen is open");
            return true;
        }
        try {
            switch (a[0]) {
                case "join" -> join(a[1]);
                case "leave" -> leave(player);
                case "respawn" -> respawn(player);
                case "tp" -> player.method_14251(server.world(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), player.yaw, player.pitch);
                case "where" -> where(player);
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick();
                }
                case "place" -> place(player, pos(a), new class_2960(a[4]));
                case "use" -> {
                    class_2680 state = player.field_6002.method_8320(pos(a));
                    state.method_26204().method_9534(state, player.field_6002, pos(a), player, class_1268.field_5808, new class_3965(pos(a)));
                }
                case "render" -> client.screen.render();
                case "click" -> client.screen.mouseClicked(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
                case "type" -> line.trim().substring(4).trim().chars().forEach(ch -> client.screen.charTyped((char) ch));
                case "key" -> client.screen.keyPressed(a[1].equals("enter") ? ENTER : WTextField.BACKSPACE);
                case "close" -> client.closeScreen();
                case "stop" -> {
                    // Saves only the player files, while Minecraft's stop also saves every world.
                    server.method_3760().players.forEach(server.method_3760()::save);
                    System.out.println("stopped");
                    return false;
                }
                case "" -> {
                }
                default -> System.out.println("unknown command " + a[0]);
            }
        } catch (RuntimeException | IOException e) {
            System.out.println("cannot " + line.trim() + ": " + e);
        }
        client.follow();
        return true;
    }

    private static class_2338 pos(String[] a) {
        return new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private void join(String name) throws IOException {
        UUID id = server.method_3828() ? AccountService.signIn(name) : class_1657.method_7310(name);
        GameProfile profile = new GameProfile(id, name);
        class_3222 player = server.method_3760().method_14613(profile);
        server.method_3760().method_14600(player);
        server.method_3760().players.add(player);
        server.method_3793().add(profile);
        System.out.println(name + " joined with UUID " + id);
        play(player);
    }

    private void leave(class_3222 player) {
        client.closeScreen();
        server.method_3760().save(player);
        List<class_3222> players = server.method_3760().players;
        players.remove(player);
        System.out.println(player.method_5820() + " left");
        play(players.isEmpty() ? null : players.get(players.size() - 1));
    }

    private void respawn(class_3222 player) {
        client.closeScreen();
        class_3222 respawned = server.method_3760().method_14613(player.method_7334());
        ComponentRegistry.copyForRespawn(player, respawned);
        List<class_3222> players = server.method_3760().players;
        players.set(players.indexOf(player), respawned);
        System.out.println(player.method_5820() + " respawned");
        play(respawned);
    }

    /** The client plays as this player from now on, and its components are synced to it. */
    private void play(class_3222 player) {
        client.connect(player);
        if (player == null) return;
        ComponentRegistry.syncAll(player);
        where(player);
    }

    private void where(class_3222 player) {
        System.out.println(player.method_5820() + " is in " + player.field_6002.method_27983() + " at " + player.x + " " + player.y + " " + player.z);
    }

    /** A server tick of every player, then the client's display tick of the blocks within 16 of its player. */
    private void tick() {
        // A tick here runs only each player's tick and a display tick of nearby blocks, while
        // Minecraft's server tick also ticks every world and its entities.
        for (class_3222 player : List.copyOf(server.method_3760().players)) {
            player.method_5670();
            if (player.screenHandler != null && !player.screenHandler.method_7597(player)) client.closeScreen();
        }
        client.follow();
        class_1657 me = client.field_1724;
        if (me == null) return;
        for (Map.Entry<class_2338, class_2680> block : Map.copyOf(me.field_6002.blocks).entrySet()) {
            class_2338 pos = block.getKey();
            if (Math.abs(pos.method_10263() - me.x) <= 16 && Math.abs(pos.method_10264() - me.y) <= 16 && Math.abs(pos.method_10260() - me.z) <= 16) {
                block.getValue().method_26204().method_9496(block.getValue(), me.field_6002, pos, random);
            }
        }
    }

    private void place(class_3222 player, class_2338 pos, class_2960 id) {
        if (!(class_2378.field_11142.entries.get(id) instanceof class_1747 item)) {
            System.out.println("no block item " + id);
            return;
        }
        // Puts the block's default state straight into the world, where Minecraft's block item
        // asks the block for a placement state from the hit and the player.
        class_2680 state = item.getBlock().method_9564();
        player.field_6002.blocks.put(pos, state);
        player.held = new class_1799(item);
        System.out.println("placed " + id + " at " + pos + " " + state + ", outline of " + item.getBlock().method_9530(state, player.field_6002, pos, null).boxes.size()
                + " boxes, translucent " + item.getBlock().method_9579(state, player.field_6002, pos));
    }
}
