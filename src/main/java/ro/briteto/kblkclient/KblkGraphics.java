/*
 * Applies a fixed set of graphics choices to the game options the first time it runs and records
 * that in a marker file under the config directory, so later runs return at once. The marker is
 * written before any option changes. A failed write therefore means nothing is applied, and a
 * failure while applying still leaves the marker, so the changes are not retried.
 */
package ro.briteto.kblkclient;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_12393;
import net.minecraft.class_315;
import net.minecraft.class_5365;

/**
 * Sets nicer graphics defaults once, then leaves the player in charge of the video settings.
 * A marker file in the config directory records that this already happened.
 */
public final class KblkGraphics {

    private KblkGraphics() {}

    public static void applyOnce(class_315 options) {
        Path marker = FabricLoader.getInstance().getConfigDir().resolve(KblkClient.MOD_ID).resolve("graphics-set");
        if (Files.exists(marker)) {
            return;
        }
        try {
            Files.createDirectories(marker.getParent());
            Files.writeString(marker, "Grafica a fost reglată o dată de KBLK Client. "
                    + "Șterge fișierul ca s-o reglezi din nou.\n");
        } catch (IOException e) {
            KblkClient.LOGGER.warn("Could not write graphics marker {}", marker, e);
            return;
        }

        try {
            // Only the field_25427 value is moved to field_25428; any other value stays as the
            // player set it.
            if (options.method_75329().method_41753() == class_5365.field_25427) {
                options.method_75317(class_5365.field_25428);
            }
            options.method_41792().method_41748(true);
            options.method_42435().method_41748(true);
            // Each Math.max line sets a floor but keeps a higher current value: a current 2
            // becomes 4, a current 8 stays 8.
            options.method_42563().method_41748(Math.max(4, options.method_42563().method_41753()));
            options.method_76747().method_41748(class_12393.field_64665);
            options.method_76247().method_41748(Math.max(4, options.method_76247().method_41753()));
            options.method_41805().method_41748(Math.max(3, options.method_41805().method_41753()));
            options.method_42473().method_41748(Math.max(0.6, options.method_42473().method_41753()));
            options.method_42503().method_41748(Math.max(10, options.method_42503().method_41753()));

            KblkClient.LOGGER.info("KBLK Client: graphics set to the nicer defaults (once)");
            // Reached only when every step above succeeded; a RuntimeException from any of them
            // skips this call.
            options.method_1640();
        } catch (RuntimeException e) {
            KblkClient.LOGGER.warn("Could not apply the graphics defaults", e);
        }
    }
}
