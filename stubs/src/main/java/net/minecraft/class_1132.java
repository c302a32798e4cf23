// Stand-in for Minecraft's class_1132: the integrated server of single player.
package net.minecraft;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
    public class_1132(Path worldDir, boolean onlineMode) {
        super(worldDir, onlineMode);
    }
}
