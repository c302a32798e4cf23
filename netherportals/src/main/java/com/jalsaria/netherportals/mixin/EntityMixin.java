/*
 * Mixin into class_1297 that acts at the end of each baseTick. It acts only when the world's
 * field_9236 is false and the entity is a class_3222, the class that ServerPlayerEntityMixin gives
 * the ServerTeleportHelper state. If a request is pending, it finds the destination world, adds a
 * chunk ticket there and moves the player.
 */
package com.jalsaria.netherportals.mixin;

import com.jalsaria.netherportals.interfaces.ServerTeleportHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3230;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class EntityMixin {

    @Shadow
    public class_1937 field_6002;


    @SuppressWarnings("unchecked")
    @Inject(at = @At("TAIL"), method = "baseTick")
    public void tickTeleportRequests(CallbackInfo ci) {
        if (!this.field_6002.field_9236 && (Object) this instanceof class_3222) {
            ServerTeleportHelper player = (ServerTeleportHelper) (Object) this;
            // hasRequestedTeleport clears the flag as it reads it, so each request runs in exactly
            // one tick.
            if (player.hasRequestedTeleport()) {
                class_3222 pe = (class_3222) (Object) this;
                // keep the destination chunk loaded while the player is moved there
                class_3218 destWorld = pe.method_5682().method_3847(player.teleportDim());
                // The ticket has radius 1 and is keyed by the player's method_5628 value, around
                // the chunk holding the block at teleportPos.
                destWorld.method_14178().method_17297(class_3230.field_19347, new class_1923(new class_2338(player.teleportPos())), 1, pe.method_5628());
                // The middle coordinate is raised by 1.0, so a request at (10, 64, 20) lands at
                // (10, 65, 20); the player's current method_36454 and method_36455 values are
                // passed on unchanged.
                pe.method_14251(destWorld, player.teleportPos().field_1352, player.teleportPos().field_1351+1.0, player.teleportPos().field_1350, pe.method_36454(), pe.method_36455());
            }
        }
    }
}
