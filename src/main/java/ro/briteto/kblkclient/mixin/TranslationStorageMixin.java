/*
 * Intercepts the translation storage's lookups at their start and answers keys with this mod's
 * prefixes from KblkTexts, bypassing the game's own tables.
 */
package ro.briteto.kblkclient.mixin;

import net.minecraft.class_1078;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ro.briteto.kblkclient.KblkTexts;

/**
 * Serves our own texts directly from the translation storage's lookups.
 */
@Mixin(class_1078.class)
public abstract class TranslationStorageMixin {

    @Inject(method = "get", at = @At("HEAD"), cancellable = true)
    private void kblk$get(String key, String fallback, CallbackInfoReturnable<String> info) {
        if (KblkTexts.ours(key)) {
            String v = KblkTexts.get(key);
            // When KblkTexts has no text, the original lookup runs unchanged, with its fallback.
            if (v != null) {
                info.setReturnValue(v);
            }
        }
    }

    @Inject(method = "hasTranslation", at = @At("HEAD"), cancellable = true)
    private void kblk$has(String key, CallbackInfoReturnable<Boolean> info) {
        // This only forces true; a missing text leaves the original answer in place.
        if (KblkTexts.ours(key) && KblkTexts.get(key) != null) {
            info.setReturnValue(true);
        }
    }
}
