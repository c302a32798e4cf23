// Stand-in for Cardinal Components' EntityComponentFactoryRegistry: gives a component key its factory and respawn strategy.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import java.util.function.Function;

public class EntityComponentFactoryRegistry {
    /**
     * The target class is ignored here; in Cardinal Components it limits the component to entities
     * of that class.
     */
    public <C extends Component, E> Registration<C, E> beginRegistration(Class<E> target, ComponentKey<C> key) {
        return new Registration<>(key);
    }

    public static class Registration<C extends Component, E> {
        private final ComponentKey<C> key;

        Registration(ComponentKey<C> key) {
            this.key = key;
        }

        public Registration<C, E> respawnStrategy(RespawnCopyStrategy strategy) {
            key.respawnStrategy = strategy;
            return this;
        }

        @SuppressWarnings("unchecked")
        public void end(Function<E, C> factory) {
            key.factory = provider -> factory.apply((E) provider);
        }
    }
}
