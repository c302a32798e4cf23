// Stand-in for Minecraft's class_3218, a server world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Server world that holds only its server and a chunk manager which prints tickets, unlike
 * Minecraft's full world.
 */
public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_3215 chunkManager = new class_3215();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key, false);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_3215 method_14178() {
        return chunkManager;
    }
}
