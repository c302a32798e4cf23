/*
 * Registers a mixin on class_3176 that adds no members.
 */
package com.jalsaria.netherportals.mixin;

import net.minecraft.class_3176;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_3176.class)
public class SlaughterWatchDog {}
