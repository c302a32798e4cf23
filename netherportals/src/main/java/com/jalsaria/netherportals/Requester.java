package com.jalsaria.netherportals;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_3222;

/**
 * Finds the UUID of a player by name for searches of players who are not online: from the
 * players seen online, else from the profile lookup service, whose answers are kept too.
 */
public class Requester {
    /** Setting: the address of the profile lookup service, to which the name is appended. */
    public static final String SERVICE = "biom4st3rportal.profileservice";
    private static final Map<String, UUID> uuids = new ConcurrentHashMap<>();

    public static Optional<UUID> getOfflinePlayerUUID(String playername) {
        if (uuids.containsKey(playername)) return Optional.of(uuids.get(playername));
        try {
            URI uri = URI.create(System.getProperty(SERVICE, "https://api.mojang.com/users/profiles/minecraft/") + playername);
            HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != 200) return Optional.empty();
            String id = JsonParser.parseString(response.body()).getAsJsonObject().get("id").getAsString();
            UUID uuid = new UUID(Long.parseUnsignedLong(id.substring(0, 16), 16), Long.parseUnsignedLong(id.substring(16), 16));
            uuids.put(playername, uuid);
            return Optional.of(uuid);
        } catch (IOException | InterruptedException | RuntimeException e) {
            ModInit.logger.debug("Profile lookup failed for %s: %s", playername, e);
            return Optional.empty();
        }
    }

    public static void cacheUUID(class_3222 player) {
        uuids.put(player.method_5820(), player.method_7334().getId());
    }
}
