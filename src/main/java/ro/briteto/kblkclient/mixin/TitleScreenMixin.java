package ro.briteto.kblkclient.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ro.briteto.kblkclient.KblkConnector;
import ro.briteto.kblkclient.KblkUpdater;

/**
 * 1) Adds the KBLK join button to the title screen.
 * 2) On title screen load, triggers the auto-connection (LAN → remote
 *    fallback, see KblkConnector), but only the first time per launch.
 * 3) Starts the background update check; while an update is pending a
 *    restart button and an update notice are shown.
 */
@Mixin(class_442.class)
public abstract class TitleScreenMixin extends class_437 {

    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * init reruns every time this screen is set up, so the join button is added again each time.
     * onTitleScreenShown still auto-connects only once, while checkForUpdatesAsync is called on
     * every init.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void kblk$onInit(CallbackInfo ci) {

        // KBLK join button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("kblkclient.button.join"),
                button -> KblkConnector.connectWithFallback(this)
        ).method_46434(this.field_22789 / 2 + 2, this.field_22790 / 4 + 72, 98, 20).method_46431());

        // auto-connect — at most once per launch
        KblkConnector.onTitleScreenShown(this);

        // background update check
        KblkUpdater.checkForUpdatesAsync();

        // The restart button is added only by an init that runs while an update is pending. If a
        // check finishes while the screen is open, render shows the notice, but the button appears
        // only on the next init.
        if (KblkUpdater.isUpdatePending()) {
            // At width 400 the join button spans x 202–300 and this one spans x 100–198, 48 pixels
            // lower.
            this.method_37063(class_4185.method_46430(
                    class_2561.method_43471("kblkclient.button.restart"),
                    button -> KblkUpdater.restartNow(class_310.method_1551())
            ).method_46434(this.field_22789 / 2 - 100, this.field_22790 / 4 + 72 + 48, 98, 20).method_46431());
        }
    }

    @Inject(method = "render", at = @At("TAIL"))
    private void kblk$renderUpdateNotice(class_332 context, int mouseX, int mouseY,
                                         float delta, CallbackInfo ci) {
        if (KblkUpdater.isUpdatePending()) {
            context.method_27534(this.field_22793,
                    class_2561.method_43469("kblkclient.update.available", KblkUpdater.getPendingVersion()),
                    this.field_22789 / 2, 12, 0xFFFFFF55);
        }
    }
}
