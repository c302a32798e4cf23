// Stand-in for Fabric Loader: reads fabric.mod.json from the classpath, loads the mod's language file and calls its entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2378;
import net.minecraft.class_2588;

public final class Loader {
    private static boolean loaded;

    public static JsonObject modJson() {
        return json("fabric.mod.json");
    }

    private static JsonObject json(String resource) {
        try (Reader in = new InputStreamReader(ClassLoader.getSystemResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Loads the mod once a JVM: language, then the entrypoints main, cardinal-components-entity and client. */
    public static synchronized void load() throws ReflectiveOperationException {
        if (loaded) return;
        loaded = true;
        JsonObject mod = modJson();
        String id = mod.get("id").getAsString();
        json("assets/" + id + "/lang/en_us.json").entrySet().forEach(e -> class_2588.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Every kind must be listed, or getAsJsonArray gives null and the loop throws; Fabric
        // Loader accepts missing kinds.
        for (String kind : new String[] {"main", "cardinal-components-entity", "client"}) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                // Only class names with a no-argument constructor work; Fabric Loader also takes
                // method and field references.
                Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                // Each interface the instance implements is called, whatever kind listed it;
                // Fabric Loader calls only the kind's own.
                if (entrypoint instanceof ModInitializer main) main.onInitialize();
                if (entrypoint instanceof EntityComponentInitializer components) components.registerEntityComponentFactories(new EntityComponentFactoryRegistry());
                if (entrypoint instanceof ClientModInitializer client) client.onInitializeClient();
            }
        }
        System.out.println("loaded " + id);
        System.out.println("blocks: " + class_2378.field_11146.entries.keySet());
        System.out.println("items: " + class_2378.field_11142.entries.keySet());
        System.out.println("screen handlers: " + class_2378.field_17429.entries.keySet() + ", with a screen: " + ScreenRegistry.FACTORIES.keySet().stream().map(class_2378.field_17429::getId).toList());
        System.out.println("server receivers: " + ServerPlayNetworking.RECEIVERS.keySet());
        System.out.println("client receivers: " + ClientPlayNetworking.RECEIVERS.keySet());
    }
}
