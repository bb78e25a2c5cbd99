package ro.briteto.kblkclient.mixin;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ro.briteto.kblkclient.KblkZoom;

/** The mouse wheel changes the zoom factor while the zoom key is held. */
@Mixin(class_312.class)
public abstract class MouseMixin {

    @Inject(method = "onMouseScroll", at = @At("HEAD"), cancellable = true)
    private void kblk$scroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        // A consumed scroll does not reach the game (hotbar, screens).
        if (KblkZoom.scroll(vertical)) {
            ci.cancel();
        }
    }
}
