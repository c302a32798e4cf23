// Stand-in for Minecraft's class_1657, a player: profile, inventory and held item.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1657 extends class_1297 {
    private final GameProfile profile;
    public final class_1661 inventory = new class_1661(this);
    public class_1799 held = new class_1799(null);

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(world);
        this.profile = profile;
        this.x = pos.method_10263();
        this.y = pos.method_10264();
        this.z = pos.method_10260();
        this.yaw = yaw;
    }

    public static UUID method_7310(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public GameProfile method_7334() {
        return profile;
    }

    public String method_5820() {
        return profile.getName();
    }

    /**
     * Ignores the hand and always gives the one held stack, unlike Minecraft, which picks the main
     * hand or the off hand.
     */
    public class_1799 method_5998(class_1268 hand) {
        return held;
    }

    /** Only a server player opens screens. */
    public void method_17355(class_3908 factory) {
    }
}
