package com.jalsaria.netherportals;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_3222;

/**
 * Finds the UUID of a player by name for searches of players who are not online.
 */
public class Requester {
    private static final Map<String, UUID> uuids = new ConcurrentHashMap<>();

    public static Optional<UUID> getOfflinePlayerUUID(String playername) {
        return Optional.ofNullable(uuids.get(playername));
    }

    public static void cacheUUID(class_3222 player) {
        uuids.put(player.method_5820(), player.method_7334().getId());
    }
}
