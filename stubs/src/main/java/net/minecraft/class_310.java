// Stand-in for Minecraft's client (class_310): its player, connected to one server player, and the screen it shows.
package net.minecraft;

import io.github.cottonmc.cotton.gui.client.CottonInventoryScreen;

import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_3222 connection;
    public class_1657 field_1724;
    public class_1703 handler;
    public CottonInventoryScreen<?> screen;

    public static class_310 getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** Plays as the given server player, with a player and world of its own that mirror the server's. */
    public void connect(class_3222 serverPlayer) {
        connection = serverPlayer;
        field_1724 = serverPlayer == null ? null : new class_1657(null, class_2338.field_10980, 0, serverPlayer.method_7334());
        follow();
    }

    /** Moves the client's player to where its server player is, in a world that mirrors that one. */
    public void follow() {
        if (connection == null) return;
        if (field_1724.field_6002 == null || !field_1724.field_6002.method_27983().equals(connection.field_6002.method_27983())) {
            field_1724.field_6002 = new class_1937(connection.field_6002.method_27983(), true);
            field_1724.field_6002.blocks = connection.field_6002.blocks;
        }
        field_1724.x = connection.x;
        field_1724.y = connection.y;
        field_1724.z = connection.z;
    }

    /** The client's side of opening a screen: a handler from the registered type and the opening data, then the registered screen. */
    public void openScreen(class_3222 from, class_1703 serverHandler, class_2561 title, class_2540 buf) {
        if (from != connection) return;
        handler = ((ScreenHandlerRegistry.ExtendedScreenHandlerType<?>) serverHandler.type).factory.create(serverHandler.syncId, field_1724.inventory, buf);
        screen = (CottonInventoryScreen<?>) ScreenRegistry.create(handler, field_1724.inventory, title);
        System.out.println("screen " + class_2378.field_17429.getId(handler.type) + " opened: " + title.getString());
    }

    public void closeScreen() {
        if (screen == null) return;
        connection.screenHandler.method_7595(connection);
        connection.screenHandler = null;
        handler.method_7595(field_1724);
        screen = null;
        System.out.println("screen closed");
    }
}
