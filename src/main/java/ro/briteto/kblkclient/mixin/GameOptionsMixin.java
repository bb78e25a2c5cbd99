/*
 * Hooks the return of options loading so one-time defaults apply to the freshly loaded values:
 * language first, then graphics.
 */
package ro.briteto.kblkclient.mixin;

import net.minecraft.class_315;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ro.briteto.kblkclient.KblkGraphics;
import ro.briteto.kblkclient.KblkLanguage;

@Mixin(class_315.class)
public abstract class GameOptionsMixin {

    // runs after the options have been loaded
    @Inject(method = "load", at = @At("RETURN"))
    private void kblk$applyDefaultsOnce(CallbackInfo ci) {
        // Does nothing once its marker file exists, so reloads keep the player's later language
        // choice.
        KblkLanguage.applyRomanianOnce((class_315) (Object) this);
        KblkGraphics.applyOnce((class_315) (Object) this);
    }
}
