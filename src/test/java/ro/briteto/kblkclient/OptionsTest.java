/*
 * Checks that the first start writes Romanian and the listed graphics values to options.txt and
 * leaves two marker files in config/kblkclient, and that later reloads through method_1636 keep
 * what the file says.
 */
package ro.briteto.kblkclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_315;

import org.junit.jupiter.api.Test;

class OptionsTest {

    @Test
    void romanianAndNicerGraphicsOnceThenThePlayersChoiceStays() throws Exception {
        class_315 options = Game.start().field_1690;
        List<String> saved = Files.readAllLines(Path.of("options.txt"));
        assertTrue(saved.containsAll(List.of("lang:ro_ro", "graphicsMode:field_25428", "ao:true", "mipmapLevels:4",
                "renderDistance:10", "gamma:0.6")), saved::toString);
        assertTrue(Files.exists(Path.of("config/kblkclient/lang-set")));
        assertTrue(Files.exists(Path.of("config/kblkclient/graphics-set")));

        // With both markers present, a reload keeps the player's en_us and render distance 2
        // instead of the mod's values.
        Files.write(Path.of("options.txt"), List.of("lang:en_us", "renderDistance:2"));
        options.method_1636();
        assertEquals("en_us", options.field_1883);
        assertEquals(2, options.method_42503().method_41753());

        // Even with lang-set removed, a reload keeps de_de, so a reload alone does not bring
        // Romanian back.
        Files.delete(Path.of("config/kblkclient/lang-set"));
        Files.write(Path.of("options.txt"), List.of("lang:de_de"));
        options.method_1636();
        assertEquals("de_de", options.field_1883);
    }
}
