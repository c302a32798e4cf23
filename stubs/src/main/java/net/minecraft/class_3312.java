// Stand-in for Minecraft's class_3312: the names and UUIDs of players seen, kept in the world folder.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.UUID;

public class class_3312 {
    /**
     * Keeps UUID-to-name pairs as a properties file with no expiry, unlike Minecraft's user cache,
     * which stores JSON entries that carry expiry dates.
     */
    private final Properties names = new Properties();
    private final Path file;

    public class_3312(Path file) {
        this.file = file;
        if (Files.isRegularFile(file)) {
            try (Reader in = Files.newBufferedReader(file)) {
                names.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public GameProfile method_14512(UUID id) {
        String name = names.getProperty(id.toString());
        return name == null ? null : new GameProfile(id, name);
    }

    public void add(GameProfile profile) {
        names.setProperty(profile.getId().toString(), profile.getName());
        try {
            Files.createDirectories(file.getParent());
            try (Writer out = Files.newBufferedWriter(file)) {
                names.store(out, null);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
