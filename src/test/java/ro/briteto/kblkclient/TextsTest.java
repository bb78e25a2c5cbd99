/*
 * Checks that the mod's texts follow the language: Romanian on the button in the class_442 render,
 * English once de_de is set.
 */
package ro.briteto.kblkclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1078;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_442;

import org.junit.jupiter.api.Test;

class TextsTest {

    @Test
    void theModsTextsInThePlayersLanguage() throws Exception {
        class_310 client = Game.start();
        client.method_1507(new class_442());
        assertTrue(Game.run("render").contains("button 202,147 Intră pe KBLK"));

        // With de_de set, the join key comes out in English, and method_4678 answers true for the
        // mod's zoom key but false for gui.toMenu.
        client.field_1690.field_1883 = "de_de";
        assertEquals("Join KBLK", class_2561.method_43471("kblkclient.button.join").getString());
        assertTrue(class_1078.current.method_4678("key.kblkclient.zoom"));
        assertFalse(class_1078.current.method_4678("gui.toMenu"));
    }
}
