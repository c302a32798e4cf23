/*
 * Adds the ServerTeleportHelper state to class_3222. requestTeleport stores the destination
 * dimension and position and sets a flag, which EntityMixin polls each tick. Reading the flag
 * clears it, while the stored destination stays until the next request overwrites it.
 */
package com.jalsaria.netherportals.mixin;

import com.jalsaria.netherportals.interfaces.ServerTeleportHelper;
import com.mojang.authlib.GameProfile;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin extends class_1657 implements ServerTeleportHelper {

    /**
     * Present only so the class compiles as a subclass of class_1657.
     */
    public ServerPlayerEntityMixin(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(world, pos, yaw, profile);
    }

    /**
     * These start as false and null, so teleportDim and teleportPos return null until the first
     * request.
     */
    boolean reqTeleport;
    class_5321<class_1937> destDim;
    class_243 destPos;

    @Override
    public void requestTeleport(class_5321<class_1937> dimension, class_243 pos) {
        this.destDim = dimension;
        this.destPos = pos;
        // The flag is set last, after both destination fields hold the new values.
        this.reqTeleport = true;
    }

    // returns the pending flag and clears it
    @Override
    public boolean hasRequestedTeleport() {
        boolean t = this.reqTeleport;
        this.reqTeleport = false;
        return t;
    }

    @Override
    public class_5321<class_1937> teleportDim() {
        return this.destDim;
    }

    @Override
    public class_243 teleportPos() {
        return this.destPos;
    }
}
