// Stand-in for Fabric Loader's class transformation: a java agent that applies the mod's mixin configs with the real Mixin transformer.
package net.fabricmc.loader;

import com.google.gson.JsonElement;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinAgent implements ClassFileTransformer {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/"};
    static IMixinTransformer transformer;
    private final ThreadLocal<Boolean> busy = ThreadLocal.withInitial(() -> false);

    public static void premain(String args, Instrumentation instrumentation) {
        MixinBootstrap.init();
        // Only plain string entries are read, all on either side; Fabric also takes objects with
        // an environment that limits a config to one side.
        for (JsonElement config : Loader.modJson().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        MixinService.phaseConsumer.accept(Phase.DEFAULT);
        instrumentation.addTransformer(new MixinAgent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (name == null || busy.get()) return null;
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) return null;
        }
        busy.set(true);
        try {
            String className = name.replace('/', '.');
            return transformer.transformClassBytes(className, className, bytes);
        } catch (Throwable t) {
            // The JVM would swallow this and load the class unmixed.
            t.printStackTrace();
            Runtime.getRuntime().halt(1);
            return null;
        } finally {
            busy.set(false);
        }
    }
}
