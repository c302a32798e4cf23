// Stand-in for Minecraft's class_2540: a packet's bytes, held in a netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public class_2540 writeInt(int value) {
        buf.writeInt(value);
        return this;
    }

    public int readInt() {
        return buf.readInt();
    }

    public class_2540 writeBoolean(boolean value) {
        buf.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    public class_2540 method_10814(String value) {
        return writeBytes(value.getBytes(StandardCharsets.UTF_8));
    }

    public String method_19772() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public class_2540 method_10807(class_2338 pos) {
        buf.writeLong(pos.method_10063());
        return this;
    }

    public class_2338 method_10811() {
        return new class_2338.class_2339().method_16363(buf.readLong());
    }

    public class_2540 method_10794(class_2487 tag) {
        return writeBytes(tag.toBytes());
    }

    public class_2487 method_10798() {
        return class_2487.fromBytes(readBytes());
    }

    /**
     * Writes a four-byte int length first, where Minecraft gives strings a VarInt length with a
     * size limit and writes NBT with no length prefix.
     */
    private class_2540 writeBytes(byte[] bytes) {
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    private byte[] readBytes() {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return bytes;
    }
}
