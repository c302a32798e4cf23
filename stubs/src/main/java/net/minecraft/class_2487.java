// Stand-in for Minecraft's class_2487: an NBT compound, kept as bytes in files and packets.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;

public class class_2487 implements class_2520 {
    private final HashMap<String, Object> values = new HashMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public void method_10564(String key, long[] value) {
        values.put(key, value);
    }

    public long[] method_10565(String key) {
        return values.get(key) instanceof long[] a ? a : new long[0];
    }

    public class_2520 method_10566(String key, class_2520 value) {
        return (class_2520) values.put(key, value);
    }

    public class_2520 method_10580(String key) {
        return values.get(key) instanceof class_2520 e ? e : null;
    }

    @Override
    public String method_10714() {
        // Gives the map's toString text, not the SNBT form that Minecraft writes.
        return values.toString();
    }

    /**
     * Uses Java object serialization rather than Minecraft's binary NBT format, so only this stub
     * can read these bytes back.
     */
    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    public static class_2487 fromBytes(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (class_2487) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void write(File file) {
        try {
            Files.createDirectories(file.toPath().getParent());
            Files.write(file.toPath(), toBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class_2487 read(File file) {
        try {
            return fromBytes(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
