// Stand-in for Minecraft's class_3324: the online players, and their files in the world's playerdata folder.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    public final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public class_3222 method_14566(String name) {
        for (class_3222 player : players) {
            if (player.method_5820().equals(name)) return player;
        }
        return null;
    }

    public class_3222 method_14613(GameProfile profile) {
        return new class_3222(server, server.world("overworld"), profile);
    }

    /** Reads the player's saved file into it; null when there is none. */
    public class_2487 method_14600(class_3222 player) {
        File file = file(player);
        if (!file.isFile()) return null;
        class_2487 tag = class_2487.read(file);
        player.readNbt(tag);
        return tag;
    }

    public void save(class_3222 player) {
        class_2487 tag = new class_2487();
        player.writeNbt(tag);
        tag.write(file(player));
    }

    private File file(class_3222 player) {
        return server.method_27050(class_5218.field_24182).resolve(player.method_7334().getId() + ".dat").toFile();
    }
}
