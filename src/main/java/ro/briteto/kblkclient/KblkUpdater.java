package ro.briteto.kblkclient;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

/**
 * Auto-update: once per launch, in the background, downloads a newer client (update manifest, else
 * the latest release) into the mods folder; restart puts it in place of the running jar.
 */
public final class KblkUpdater {

    private KblkUpdater() {}

    // the title screen calls the check on every init: at most one per launch
    private static final AtomicBoolean checkStarted = new AtomicBoolean(false);

    private static volatile String pendingVersion;
    private static volatile Path pendingJar;

    /** Called from the TitleScreen mixin on every init. */
    public static void checkForUpdatesAsync() {
        if (!checkStarted.compareAndSet(false, true)) {
            return;
        }
        Thread checkThread = new Thread(KblkUpdater::check, "kblk-update-check");
        // Daemon, so a running check does not keep the JVM alive when the game exits.
        checkThread.setDaemon(true);
        checkThread.start();
    }

    public static boolean isUpdatePending() {
        return pendingJar != null;
    }

    public static String getPendingVersion() {
        return pendingVersion;
    }

    /** Puts the downloaded jar in place of the running one, so the next start loads only it, then stops the game. */
    public static void restartNow(class_310 client) {
        try {
            Path running = Path.of(KblkUpdater.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Files.move(pendingJar, running, StandardCopyOption.REPLACE_EXISTING);
            KblkClient.LOGGER.info("Update {} put in place of {}, stopping the game", pendingVersion, running);
            client.method_1592();
        } catch (Exception e) {
            KblkClient.LOGGER.warn("Could not install the update", e);
        }
    }

    /** One check: a newer version found is downloaded, and only a complete download is pending. */
    static void check() {
        HttpClient http = HttpClient.newBuilder()
                .connectTimeout(Duration.ofMillis(KblkConfig.UPDATE_CONNECT_TIMEOUT_MS))
                .followRedirects(HttpClient.Redirect.NORMAL)
                .build();
        try {
            String[] latest = latest(http);
            if (latest == null || !isNewer(latest[0], KblkConfig.CURRENT_VERSION)) {
                KblkClient.LOGGER.info("KBLK Client {} is up to date", KblkConfig.CURRENT_VERSION);
                return;
            }
            // Not a .jar until restart, so the next start never loads both versions.
            Path jar = FabricLoader.getInstance().getGameDir().resolve("mods")
                    .resolve(KblkClient.MOD_ID + "-" + latest[0] + ".jar.update");
            download(http, latest[1], jar);
            pendingVersion = latest[0];
            pendingJar = jar;
            KblkClient.LOGGER.info("Update {} downloaded to {}", latest[0], jar);
        } catch (Exception e) {
            KblkClient.LOGGER.warn("Update check failed: {}", e.toString());
        }
    }

    /** Version and jar URL from the manifest, else from the latest release; null when it has no jar. */
    private static String[] latest(HttpClient http) throws IOException, InterruptedException {
        try {
            JsonObject manifest = getJson(http, KblkConfig.UPDATE_MANIFEST_URL);
            return new String[] {manifest.get("version").getAsString(), manifest.get("url").getAsString()};
        } catch (IOException | RuntimeException e) {
            KblkClient.LOGGER.info("Update manifest not readable ({}), trying the latest release", e.toString());
        }
        JsonObject release = getJson(http, KblkConfig.GITHUB_RELEASES_API);
        String version = release.get("tag_name").getAsString().replaceFirst("^v", "");
        for (JsonElement asset : release.getAsJsonArray("assets")) {
            JsonObject a = asset.getAsJsonObject();
            if (a.get("name").getAsString().endsWith(".jar")) {
                return new String[] {version, a.get("browser_download_url").getAsString()};
            }
        }
        return null;
    }

    private static JsonObject getJson(HttpClient http, String url) throws IOException, InterruptedException {
        HttpResponse<String> response = http.send(request(source(url)), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200) {
            throw new IOException("HTTP " + response.statusCode() + " from " + url);
        }
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    /** Refuses a jar over MAX_UPDATE_SIZE_BYTES, by its declared length or by what arrives. */
    private static void download(HttpClient http, String url, Path target) throws IOException, InterruptedException {
        HttpResponse<InputStream> response = http.send(request(url), HttpResponse.BodyHandlers.ofInputStream());
        IOException tooLarge = new IOException("update larger than " + KblkConfig.MAX_UPDATE_SIZE_BYTES + " bytes");
        try (InputStream in = response.body()) {
            if (response.statusCode() != 200) {
                throw new IOException("HTTP " + response.statusCode() + " from " + url);
            }
            if (response.headers().firstValueAsLong("Content-Length").orElse(0) > KblkConfig.MAX_UPDATE_SIZE_BYTES) {
                throw tooLarge;
            }
            Files.createDirectories(target.getParent());
            try (OutputStream out = Files.newOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                for (int n; (n = in.read(buffer)) != -1; out.write(buffer, 0, n)) {
                    if ((total += n) > KblkConfig.MAX_UPDATE_SIZE_BYTES) {
                        throw tooLarge;
                    }
                }
            } catch (IOException e) {
                Files.deleteIfExists(target);
                throw e;
            }
        }
    }

    private static HttpRequest request(String url) {
        return HttpRequest.newBuilder(URI.create(url))
                .timeout(Duration.ofMillis(KblkConfig.UPDATE_REQUEST_TIMEOUT_MS))
                .build();
    }

    /**
     * The configured URL, or, with -Dkblk.updateServer=host:port in a development environment,
     * http://host:port with the URL's path.
     */
    private static String source(String url) {
        String dev = System.getProperty("kblk.updateServer");
        return dev != null && FabricLoader.getInstance().isDevelopmentEnvironment()
                ? "http://" + dev + URI.create(url).getPath() : url;
    }

    /** Compares part by part as numbers, so 1.10.0 is newer than 1.9.9. */
    private static boolean isNewer(String version, String current) {
        String[] a = version.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
