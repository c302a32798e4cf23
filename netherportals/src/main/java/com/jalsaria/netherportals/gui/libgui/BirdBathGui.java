/*
 * Client screen that shows a BirdBathController's widgets for the given player, adding nothing to
 * CottonInventoryScreen's own behaviour.
 */
package com.jalsaria.netherportals.gui.libgui;

import io.github.cottonmc.cotton.gui.client.CottonInventoryScreen;

import net.minecraft.class_1657;

public class BirdBathGui extends CottonInventoryScreen<BirdBathController> {
    public BirdBathGui(BirdBathController container, class_1657 player) {
        super(container, player);
    }
}
