/*
 * Interface for storing a teleport request on a player and reading it back, so EntityMixin can
 * carry it out during the tick.
 */
package com.jalsaria.netherportals.interfaces;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5321;

public interface ServerTeleportHelper {
    void requestTeleport(class_5321<class_1937> dimension, class_243 pos);
    boolean hasRequestedTeleport();
    class_243 teleportPos();
    class_5321<class_1937> teleportDim();
}
