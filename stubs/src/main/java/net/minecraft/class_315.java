package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Stand-in of the game's options (GameOptions): read from and written to options.txt, a key:value a line. */
public class class_315 {

    public String field_1883 = "en_us";
    public boolean field_1914;
    /**
     * The defaults differ from the game's, which starts with fancy graphics, smooth lighting and
     * entity shadows on, 4 mipmap levels and a biome blend radius of 2.
     */
    private final class_7172<class_5365> graphicsMode = new class_7172<>("graphicsMode", class_5365.field_25427);
    private final class_7172<Boolean> ao = new class_7172<>("ao", false);
    private final class_7172<Boolean> entityShadows = new class_7172<>("entityShadows", false);
    private final class_7172<Integer> mipmapLevels = new class_7172<>("mipmapLevels", 0);
    private final class_7172<class_12393> textureFiltering = new class_7172<>("textureFiltering", class_12393.DEFAULT);
    private final class_7172<Integer> maxAnisotropy = new class_7172<>("maxAnisotropy", 1);
    private final class_7172<Integer> biomeBlendRadius = new class_7172<>("biomeBlendRadius", 0);
    private final class_7172<Double> gamma = new class_7172<>("gamma", 0.5);
    private final class_7172<Integer> renderDistance = new class_7172<>("renderDistance", 6);
    private final class_7172<Integer> fov = new class_7172<>("fov", 70);
    private final List<class_7172<?>> all = List.of(graphicsMode, ao, entityShadows, mipmapLevels, textureFiltering,
            maxAnisotropy, biomeBlendRadius, gamma, renderDistance, fov);
    private final Path file;

    public class_315(Path file) {
        this.file = file;
        method_1636();
    }

    public void method_1636() {
        try {
            for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
                String[] kv = line.split(":", 2);
                if (kv[0].equals("lang")) {
                    field_1883 = kv[1];
                }
                all.stream().filter(o -> o.key.equals(kv[0])).forEach(o -> o.parse(kv[1]));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void method_1640() {
        // The game's options.txt also holds a version line and writes fov scaled so that 70 reads
        // 0.0; here fov is written in degrees.
        List<String> lines = new ArrayList<>(List.of("lang:" + field_1883));
        all.forEach(o -> lines.add(o.key + ":" + o.method_41753()));
        try {
            Files.write(file, lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class_7172<class_5365> method_75329() { return graphicsMode; }
    public void method_75317(class_5365 mode) { graphicsMode.method_41748(mode); }
    public class_7172<Boolean> method_41792() { return ao; }
    public class_7172<Boolean> method_42435() { return entityShadows; }
    public class_7172<Integer> method_42563() { return mipmapLevels; }
    public class_7172<class_12393> method_76747() { return textureFiltering; }
    public class_7172<Integer> method_76247() { return maxAnisotropy; }
    public class_7172<Integer> method_41805() { return biomeBlendRadius; }
    public class_7172<Double> method_42473() { return gamma; }
    public class_7172<Integer> method_42503() { return renderDistance; }
    public class_7172<Integer> fov() { return fov; }
}
