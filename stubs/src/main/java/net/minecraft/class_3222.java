// Stand-in for Minecraft's class_3222, a player on the server: it teleports, opens screens and is saved.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public class_1703 screenHandler;
    private int syncId;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, new class_2338(0, 64, 0), 0, profile);
        this.server = server;
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        field_6002 = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        System.out.println(method_5820() + " teleported to " + world.method_27983() + " " + x + " " + y + " " + z);
    }

    /** Makes the handler here and has the client open its side with the factory's title and opening data. */
    @Override
    public void method_17355(class_3908 factory) {
        // Skips Minecraft's closing of an open screen and its check for a null menu, and hands the
        // opening data straight to the client rather than sending a packet.
        screenHandler = factory.createMenu(++syncId, inventory, this);
        class_2540 buf = new class_2540(Unpooled.buffer());
        if (factory instanceof ExtendedScreenHandlerFactory extended) extended.writeScreenOpeningData(this, buf);
        class_310.getInstance().openScreen(this, screenHandler, factory.method_5476(), buf);
    }

    public void writeNbt(class_2487 tag) {
        tag.method_10566("Dimension", class_2519.method_23256(field_6002.method_27983().toString()));
        // Stores the position as one text, where Minecraft saves a list of three doubles.
        tag.method_10566("Pos", class_2519.method_23256(x + " " + y + " " + z));
        ComponentRegistry.writeAll(this, tag);
    }

    public void readNbt(class_2487 tag) {
        field_6002 = server.world(tag.method_10580("Dimension").method_10714());
        String[] pos = tag.method_10580("Pos").method_10714().split(" ");
        x = Double.parseDouble(pos[0]);
        y = Double.parseDouble(pos[1]);
        z = Double.parseDouble(pos[2]);
        ComponentRegistry.readAll(this, tag);
    }
}
