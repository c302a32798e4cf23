// Stand-in for Minecraft's MinecraftServer: its three worlds, players, user cache and settings.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3312;
import net.minecraft.class_3324;
import net.minecraft.class_5218;
import net.minecraft.class_5321;

public abstract class MinecraftServer {
    private final Path worldDir;
    private final boolean onlineMode;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_3312 userCache;

    protected MinecraftServer(Path worldDir, boolean onlineMode) {
        this.worldDir = worldDir;
        this.onlineMode = onlineMode;
        for (String name : new String[] {"overworld", "the_nether", "the_end"}) {
            class_5321<class_1937> key = class_5321.method_29179(class_2378.field_25298, new class_2960(name));
            worlds.put(key, new class_3218(this, key));
        }
        userCache = new class_3312(worldDir.resolve("usercache.properties"));
    }

    public boolean method_3828() {
        return onlineMode;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3312 method_3793() {
        return userCache;
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    /** The world of a dimension id such as "the_nether" or "minecraft:the_end". */
    public class_3218 world(String id) {
        return method_3847(class_5321.method_29179(class_2378.field_25298, new class_2960(id)));
    }

    public Path method_27050(class_5218 path) {
        return worldDir.resolve(path.name);
    }

    /**
     * Runs the task at once on the calling thread, unlike Minecraft's server, which queues a task
     * given from another thread for its own thread.
     */
    public void execute(Runnable task) {
        task.run();
    }
}
