/*
 * Hooks getFov of class_757 so that every value it returns passes through KblkZoom.
 */
package ro.briteto.kblkclient.mixin;

import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ro.briteto.kblkclient.KblkZoom;

/** The zoom divides the FOV of each frame. */
@Mixin(class_757.class)
public abstract class GameRendererMixin {

    /**
     * Injecting at RETURN lets apply start from the finished FOV for this tickDelta, and
     * cancellable is required for setReturnValue to replace it.
     */
    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void kblk$zoom(float tickDelta, CallbackInfoReturnable<Float> info) {
        info.setReturnValue(KblkZoom.apply(info.getReturnValue(), tickDelta));
    }
}
