package ro.briteto.kblkclient.mixin;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ro.briteto.kblkclient.KblkConnector;
import ro.briteto.kblkclient.KblkMapScreen;
import ro.briteto.kblkclient.KblkZoom;

/**
 * Client hooks: the zoom and map keys every tick, and the reconnect counter reset when a world is
 * joined.
 */
@Mixin(class_310.class)
public abstract class MinecraftClientMixin {

    @Inject(method = "tick", at = @At("TAIL"))
    private void kblk$tick(CallbackInfo ci) {
        KblkZoom.tick();
        KblkMapScreen.onClientTick();
    }

    // a joined world ends the drop, so a later drop gets its full reconnect attempts again
    @Inject(method = "joinWorld", at = @At("TAIL"))
    private void kblk$joinWorld(CallbackInfo ci) {
        KblkConnector.resetReconnectAttempts();
    }
}
