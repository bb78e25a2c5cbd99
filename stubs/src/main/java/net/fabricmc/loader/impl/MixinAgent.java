package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.PrintStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.jar.JarFile;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Stand-in of Fabric Loader's launch: a Java agent that puts the game dir's mods/*.jar on the class
 * path and applies the mixin configs of every fabric.mod.json with Sponge Mixin.
 */
public final class MixinAgent {

    private MixinAgent() {}

    public static void premain(String args, Instrumentation inst) throws Exception {
        File[] jars = FabricLoader.getInstance().getGameDir().resolve("mods").toFile()
                .listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            inst.appendToSystemClassLoaderSearch(new JarFile(jar));
        }
        // Mixin logs to standard output while it starts, which a test runner's channel can't take.
        PrintStream out = System.out;
        System.setOut(System.err);
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : FabricLoader.mods()) {
            for (JsonElement config : mod.has("mixins") ? mod.getAsJsonArray("mixins") : new JsonArray()) {
                Mixins.addConfiguration(config.getAsString());
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((StandinMixinService) MixinService.getService()).transformerFactory()
                .createTransformer();
        System.setOut(out);
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                                    byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    // The JVM would swallow this and load the class unmixed: fail the load instead.
                    t.printStackTrace();
                    return new byte[0];
                }
            }
        });
    }
}
