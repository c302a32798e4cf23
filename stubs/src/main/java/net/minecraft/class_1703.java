// Stand-in for Minecraft's class_1703, a screen handler: its type, closing, and the check that its block can still be used.
package net.minecraft;

public abstract class class_1703 {
    public final class_3917<?> type;
    public final int syncId;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.syncId = syncId;
    }

    public abstract boolean method_7597(class_1657 player);

    public void method_7595(class_1657 player) {
    }

    /** True while the block at the context is the given one and the player is within 8 blocks of it. */
    protected static boolean method_17695(class_3914 context, class_1657 player, class_2248 block) {
        return context.method_17396((world, pos) -> world.method_8320(pos).method_26204() == block
                && Math.pow(player.x - pos.method_10263() - 0.5, 2) + Math.pow(player.y - pos.method_10264() - 0.5, 2) + Math.pow(player.z - pos.method_10260() - 0.5, 2) <= 64.0, true);
    }
}
