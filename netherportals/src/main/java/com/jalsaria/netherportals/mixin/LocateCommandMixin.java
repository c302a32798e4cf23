/*
 * Empty mixin on class_3079; it adds no fields, methods or injections.
 */
package com.jalsaria.netherportals.mixin;

import net.minecraft.class_3079;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_3079.class)
public abstract class LocateCommandMixin {
}
