package ro.briteto.kblkclient;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_315;

/** Sets ro_ro on first boot with the client; after that Minecraft rules. */
public final class KblkLanguage {

    // Minecraft's code for Romanian.
    private static final String ROMANIAN = "ro_ro";

    private KblkLanguage() {}

    /**
     * This runs on every options load; only the marker file limits it to once per config
     * directory. Deleting config/kblkclient/lang-set re-arms it.
     */
    public static void applyRomanianOnce(class_315 options) {
        // config/kblkclient is created if missing.
        Path marker = FabricLoader.getInstance().getConfigDir()
                .resolve(KblkClient.MOD_ID).resolve("lang-set");

        if (Files.exists(marker)) {
            return; // already touched. hands off.
        }

        // Write the marker BEFORE touching the value: if the write fails,
        // we don't touch the language either, so we never get
        // into a state where the value is set but we try again next boot.
        try {
            Files.createDirectories(marker.getParent());
            // Only the file's existence is checked; its text is never read back.
            Files.writeString(marker,
                    "Limba a fost setată o dată de KBLK Client. Șterge fișierul ca s-o setezi din nou.\n");
        } catch (IOException e) {
            KblkClient.LOGGER.warn("Could not write language marker {}", marker, e);
            return;
        }

        // The player has already chosen a non-default language
        // (field_1883 is not en_us): we just mark and move on.
        if (!"en_us".equals(options.field_1883)) {
            KblkClient.LOGGER.info("Language already chosen by the player ({}), leaving it", options.field_1883);
            return;
        }

        KblkClient.LOGGER.info("Setting game language to {} (first start with KBLK Client)", ROMANIAN);
        options.field_1883 = ROMANIAN;
        // The change is persisted now, so the next boot loads ro_ro from options.txt; the marker
        // then skips this method.
        options.method_1640(); // write to options.txt
    }
}
