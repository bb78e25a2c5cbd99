package ro.briteto.kblkclient.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_419;
import net.minecraft.class_437;
import net.minecraft.class_9812;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ro.briteto.kblkclient.KblkConnector;

/**
 * Auto-reconnect.
 *
 * When the disconnect screen is shown, if the reason (title+reason) looks like
 * a problem on the network/server (not a decision we impose), we schedule a
 * next connection after a fixed delay, with a limit of 6 attempts
 * (see KblkConnector).
 */
@Mixin(class_419.class)
public abstract class DisconnectedScreenMixin extends class_437 {

    // disconnection details, including the reason
    @Shadow @Final private class_9812 field_52131;

    protected DisconnectedScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * Every init call that passes shouldReconnect consumes one attempt from the shared counter in
     * KblkConnector.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void kblk$onInit(CallbackInfo ci) {
        // A null field_52131 passes a null reason, which leaves only the title-based fallback in
        // shouldReconnect.
        if (KblkConnector.shouldReconnect(this.method_25440(), field_52131 == null ? null : field_52131.comp_2853())) {
            KblkConnector.scheduleReconnect(class_310.method_1551(), this);
        }
    }
}
