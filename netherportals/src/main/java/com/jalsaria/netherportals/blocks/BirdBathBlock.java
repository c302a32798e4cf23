/*
 * Defines a block with one boolean state property that starts false, a fixed outline built from
 * six stacked boxes, client-side particles around its base and a use action that opens the
 * BirdBathController screen. On use, an anonymous ExtendedScreenHandlerFactory writes the hit
 * position into the opening buffer and builds the controller with a context for that same position
 * in the player's world.
 */
package com.jalsaria.netherportals.blocks;

import com.jalsaria.netherportals.gui.libgui.BirdBathController;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3914;
import net.minecraft.class_3965;

public class BirdBathBlock extends class_2248 implements class_3737
{

    public BirdBathBlock()
    {
        super(FabricBlockSettings.method_9630(class_2246.field_10286).method_22488());
        // The property set to false here has to be the one registered in method_9515 below, so
        // these two lines change together.
        this.method_9590(this.field_10647.method_11664().method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12508);
    }

    /****
     * Block outline
     */

 public static final class_265 SHAPE =  class_259.method_17786(
    class_2248.method_9541(1.0D, 0.0D, 1.0D, 15.0D, 1.0D, 15.0D),
    class_2248.method_9541(4.0D, 1.0D, 4.0D, 12.0D, 3.0D, 12.0D),
    class_2248.method_9541(6.0D, 1.0D, 6.0D, 10.0D, 11.0D, 10.0D),
    class_2248.method_9541(5.0D, 11.0D, 5.0D, 11.0D, 13.0D, 11.0D),
    class_2248.method_9541(1.0D, 13.0D, 1.0D, 15.0D, 14.0D, 15.0D),
    class_2248.method_9541(2.0D, 14.0D, 2.0D, 14.0D, 16.0D, 14.0D)
 ).method_1097();

 @Override
 public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
         class_3726 context) {
     // The same static shape is returned for every state, position and context; it runs from a
     // 14-wide plate at height 0 to 1, through a 4-wide post between 1 and 11, up to a 12-wide top
     // at 14 to 16, and is built only once.
     return SHAPE;
 }

/**
 * DO PARTICLES
 */
    @Override
    @Environment(EnvType.CLIENT)
    public void method_9496(class_2680 state, class_1937 world, class_2338 blockPos, Random random) {
        // Each pass spawns one particle on one of the four lower edges of the block, 0.2 below
        // its base. It moves only vertically, with speed between -0.5 and 0.5.
        for(int i = 0; i < 5; i++){
        // nextInt(4) yields 0 to 3, so every value hits a case: 0 and 3 vary x along the z and z+1
        // sides, while 1 and 2 vary z along the x and x+1 sides.
        switch(random.nextInt(4))
        {
            case 0:
                world.method_8406(class_2398.field_11214, blockPos.method_10263()+random.nextFloat(), blockPos.method_10264() - 0.2, blockPos.method_10260(), 0.0, (random.nextFloat()-0.5), 0.0);
                break;
            case 1:
                world.method_8406(class_2398.field_11214, blockPos.method_10263(), blockPos.method_10264() - 0.2, blockPos.method_10260()+random.nextFloat(), 0.0, (random.nextFloat()-0.5), 0.0);
                break;
            case 2:
                world.method_8406(class_2398.field_11214, blockPos.method_10263()+1, blockPos.method_10264() - 0.2, blockPos.method_10260()+random.nextFloat(), 0.0, (random.nextFloat()-0.5), 0.0);
                break;
            case 3:
                world.method_8406(class_2398.field_11214, blockPos.method_10263()+random.nextFloat(), blockPos.method_10264() - 0.2, blockPos.method_10260()+1, 0.0, (random.nextFloat()-0.5), 0.0);
                break;
        }
    }
}

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 blockPos, class_1657 player, 
    class_1268 hand, class_3965 hitResult) 
    {
        // A new factory is built for each use and passed to method_17355, and the method then
        // returns class_1269.field_5812 whatever happens to it.
        player.method_17355(new ExtendedScreenHandlerFactory() {

            @Override
            public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
               // Writes the hit block position into the opening data; createMenu uses the same
               // hitResult position for its context, so both point at one block.
               buf.method_10807(hitResult.method_17777());
            }

            @Override
            public class_2561 method_5476() {
                // The title comes from method_7964 on what player.method_5998 returns for the hand
                // used, not from this block.
                return player.method_5998(hand).method_7964();
            }

            @Override
            public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
                
                // The context pairs the player's world field_6002 with the hit position, which the
                // controller later uses to choose its texture and check the block.
                return new BirdBathController(syncId, inv, class_3914.method_17392(player.field_6002, hitResult.method_17777()));
            }

            

        });
        return class_1269.field_5812;
    }

    @Override
    public boolean method_9579(class_2680 state, class_1922 blockView, class_2338 blockPos) {
        // Returns true for every state and position.
        return true;
    }
}
