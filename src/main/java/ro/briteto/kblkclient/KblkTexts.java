/*
 * Looks up this mod's own texts in bundled JSON lang files for the player's current language. It
 * falls back to en_us and returns null when neither file has the key. Each language file is parsed
 * at most once and kept in a shared cache.
 */
package ro.briteto.kblkclient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_310;

/**
 * Texts from our lang files, served to our mixins in the player's language (English fallback).
 */
public final class KblkTexts {

    private KblkTexts() {}

    private static final Map<String, Map<String, String>> CACHE = new HashMap<>();

    public static boolean ours(String key) {
        return key.startsWith("kblkclient.") || key.startsWith("key.kblkclient.")
                || key.startsWith("key.category.kblkclient.");
    }

    public static String get(String key) {
        String lang = "en_us";
        try {
            lang = class_310.method_1551().field_1690.field_1883;
        } catch (RuntimeException ignored) {
            // options may not exist yet
        }
        String v = load(lang).get(key);
        return v != null ? v : load("en_us").get(key);
    }

    /**
     * Synchronized because the cache is a plain HashMap. A missing file or a read error still
     * caches whatever entries were read, possibly none, so a broken file is not read again.
     */
    private static synchronized Map<String, String> load(String lang) {
        return CACHE.computeIfAbsent(lang, code -> {
            Map<String, String> texts = new HashMap<>();
            try (InputStream in = KblkTexts.class.getResourceAsStream("/assets/kblkclient/lang/" + code + ".json")) {
                if (in != null) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    // A value that is not a string throws here, which ends the read at that entry.
                    json.entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
                }
            } catch (Exception e) {
                KblkClient.LOGGER.warn("Could not read KBLK texts for {}", code, e);
            }
            return texts;
        });
    }
}
