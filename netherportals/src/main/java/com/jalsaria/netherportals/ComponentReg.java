/*
 * Registers a per-entity portal component under the key TYPE, which is built from the mod's
 * namespace and the path portal_component, and attaches a new PortalComponent to every class_1657
 * entity. The ALWAYS_COPY respawn strategy makes the component's data carry over to the new entity
 * instance on respawn, so stored portal data survives it.
 */
package com.jalsaria.netherportals;

import com.jalsaria.netherportals.components.IPortalComponent;
import com.jalsaria.netherportals.components.PortalComponent;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;

import net.minecraft.class_1657;
import net.minecraft.class_2960;

public class ComponentReg implements EntityComponentInitializer {

    public static final ComponentKey<IPortalComponent> TYPE = ComponentRegistry.getOrCreate(
            new class_2960("biom4st3rportal", "portal_component"), IPortalComponent.class);

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        registry.beginRegistration(class_1657.class, TYPE).respawnStrategy(RespawnCopyStrategy.ALWAYS_COPY)
                .end(entity -> new PortalComponent(entity));
    }
}
