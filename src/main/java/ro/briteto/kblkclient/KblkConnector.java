package ro.briteto.kblkclient;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_437;
import net.minecraft.class_639;
import net.minecraft.class_642;

/**
 * Connection logic: decides host (LAN if reachable, otherwise remote) and
 * connects automatically. Triggered from the TitleScreen mixin when the
 * title-screen loads.
 */
public final class KblkConnector {

    private KblkConnector() {}

    // guard so we never auto-connect twice during the same launch
    private static boolean startupAttempted = false;

    // reconnect counter
    private static final AtomicInteger reconnectAttempts = new AtomicInteger(0);

    /** Called from the TitleScreen mixin on initial load. */
    public static synchronized void onTitleScreenShown(class_437 parent) {
        if (startupAttempted) {
            return;
        }
        // Set before the checks below, so a launch where auto-connect is skipped never tries again
        // on later title-screen visits. The flag is only touched inside this synchronized method.
        startupAttempted = true;

        class_310 client = class_310.method_1551();

        // skip the auto-connection when a world is loaded or a server
        // connection is already active.
        if (client.field_1687 != null || client.method_1558() != null) {
            return;
        }

        // Probes the LAN host on the calling thread, which can block for up to LAN_PING_TIMEOUT_MS
        // (2 s).
        connectWithFallback(parent);
    }
// ── reconnect

/** Resets all reconnect state (attempt counter). */
public static void resetReconnectAttempts() {
    // This is the only place the counter goes back to zero; without a call here, attempts add up
    // across separate drops for the whole launch.
    reconnectAttempts.set(0);
}

/**
 * Disconnect reason keys for which we do NOT try reconnecting:
 * decisions/actions we impose (ban/whitelist/full/duplicate/outdated).
 */
private static final Set<String> NO_RECONNECT_KEYS = Set.of(
        "multiplayer.disconnect.kicked",
        "multiplayer.disconnect.banned",
        "multiplayer.disconnect.ip_banned",
        "multiplayer.disconnect.not_whitelisted",
        "multiplayer.disconnect.duplicate_login",
        "multiplayer.disconnect.name_taken",
        "multiplayer.disconnect.incompatible",
        "multiplayer.disconnect.outdated_client",
        "multiplayer.disconnect.outdated_server",
        "multiplayer.disconnect.unverified_username",
        "multiplayer.disconnect.idling",
        "multiplayer.disconnect.code_of_conduct",
        "multiplayer.disconnect.server_full",
        "disconnect.spam",
        "disconnect.exceeded_packet_rate",
        "disconnect.loginFailedInfo",
        "disconnect.transfer");

/** Reconnect keys — where the drop is clearly about the network/server. */
private static final Set<String> RECONNECT_KEYS = Set.of(
        "disconnect.timeout",
        "disconnect.endOfStream",
        "disconnect.lost",
        "disconnect.genericReason",
        "disconnect.unknownHost",
        "multiplayer.disconnect.server_shutdown",
        "multiplayer.disconnect.generic",
        "connect.failed");

/**
 * Decides reconnection from title + reason:
 * first the "don't reconnect" decisions (by disconnect reason key), then the
 * "do reconnect" ones (keys + infrastructure/network patterns). Unknown → no.
 */
public static boolean shouldReconnect(class_2561 title, class_2561 reason) {
    // Null when the reason is null or its content is not a translatable key; those cases skip
    // straight to text matching.
    String reasonKey = key(reason);

    // 1) NO-RECONNECT — disconnect reasons where we don't retry
    if (reasonKey != null) {
        // No-reconnect is checked first, so a key in both sets, or matching a prefix here, always
        // means no retry. The prefixes also catch keys with suffixes beyond the exact entries.
        if (NO_RECONNECT_KEYS.contains(reasonKey)
                || reasonKey.startsWith("multiplayer.disconnect.banned")   // banned/banned_ip
                || reasonKey.startsWith("disconnect.loginFailedInfo")) {   // login_failed + LoginFailureReason
            return false;
        }
        // 2) RECONNECT — canonical keys
        if (RECONNECT_KEYS.contains(reasonKey)) {
            return true;
        }
    }

    // 3) RECONNECT by content — with text (legacy/custom servers): infra/restart.
    //    A "no-reconnect" key (step 1) has already returned, so the text can't override it;
    //    here "repornește" / "restarting" / "server closed" in the reason text match.
    if (reason != null) {
        // Locale.ROOT keeps the lowercasing independent of the system locale, so the patterns
        // below match the same way everywhere.
        String r = reason.getString().toLowerCase(Locale.ROOT);
        if (r.contains("repornește") || r.contains("restarting") || r.contains("server closed")) {
            return true;
        }
        // common network exceptions — only when there's no reason key to contradict
        if (reasonKey == null && isNetworkException(r)) {
            return true;
        }
    }

    // 4) SILENT RECONNECT — for the fallback "connect.failed"/"disconnect.lost"
    //    the reason is null; fall back to the title ("connection lost" / "connection failed")
    String titleKey = key(title);
    // Title keys are consulted only when there is no reason at all; a non-null reason that matched
    // nothing returns false.
    return reason == null
            && ("disconnect.lost".equals(titleKey) || "connect.failed".equals(titleKey));
}

private static String key(class_2561 text) {
    // Literal or other non-translatable content yields null, not an empty key.
    return text != null && text.method_10851() instanceof class_2588 t
            ? t.method_11022() : null;
}

/** Network exceptions that look like a temporary problem (used only when the reason has no translation key). */
private static boolean isNetworkException(String r) {
    // The input is already lowercased, so every pattern here must be lowercase too.
    return r.contains("timed out")
            || r.contains("connection refused")
            || r.contains("unreachable")
            || r.contains("connection reset")
            || r.contains("broken pipe")
            || r.contains("end of stream")
            || r.contains("unresolved");
}

/**
 * The LAN probe runs first and synchronously, so the remote host is dialed only after the probe
 * fails, in the worst case 2 s later.
 */
public static void connectWithFallback(class_437 parent) {
    class_310 client = class_310.method_1551();
    if (client.field_1687 != null) {
        // a world is already loaded: don't start a second connection.
        return;
    }

    String target;
    if (isLanServerReachable()) {
        target = lanHost() + ":" + lanPort();
    } else {
        target = KblkConfig.REMOTE_ADDRESS;
    }

    connectTo(parent, target);
}

/** Connects to "host:port" with a new server entry named SERVER_NAME. */
public static void connectTo(class_437 parent, String hostAndPort) {
    class_310 client = class_310.method_1551();
    class_639 address = class_639.method_2950(hostAndPort);
    class_642 info = new class_642(KblkConfig.SERVER_NAME, hostAndPort, class_642.class_8678.field_45611);

    KblkClient.LOGGER.info("Connecting to {} ...", hostAndPort);
    class_412.method_36877(parent, client, address, info, false, null);
}

/** host when the dev override is active (-Dkblk.devServer), otherwise KblkConfig.LAN_HOST. */
private static String lanHost() {
    String dev = devServer();
    // Splits at the last colon, e.g. "localhost:25566" gives host "localhost". devServer only
    // returns strings that contain a colon, so lastIndexOf never returns -1 here.
    return dev == null ? KblkConfig.LAN_HOST : dev.substring(0, dev.lastIndexOf(':'));
}

/** port when the dev override is active, otherwise KblkConfig.LAN_PORT. */
private static int lanPort() {
    String dev = devServer();
    // Same split as lanHost: "localhost:25566" gives 25566. A non-numeric port throws
    // NumberFormatException.
    return dev == null ? KblkConfig.LAN_PORT : Integer.parseInt(dev.substring(dev.lastIndexOf(':') + 1));
}

/**
 * Dev override "host:port" from -Dkblk.devServer, or null.
 * Only takes effect in a development environment
 * (FabricLoader.isDevelopmentEnvironment()); otherwise it is always ignored,
 * no matter what the property is set to.
 */
private static String devServer() {
    String dev = System.getProperty("kblk.devServer");
    // The development-environment check comes last, so the property is read but ignored outside
    // development.
    return dev != null && dev.contains(":") && FabricLoader.getInstance().isDevelopmentEnvironment() ? dev : null;
}

/**
 * TCP connect attempt within LAN_PING_TIMEOUT_MS. A closed port or a
 * timeout means the LAN server is unreachable.
 */
private static boolean isLanServerReachable() {
    // try-with-resources closes the probe socket. Only reachability matters; the real connection
    // is opened separately afterwards.
    try (Socket socket = new Socket()) {
        socket.connect(new InetSocketAddress(lanHost(), lanPort()), KblkConfig.LAN_PING_TIMEOUT_MS);
        return true;
    } catch (Exception e) {
        KblkClient.LOGGER.info("LAN server {}:{} not reachable, falling back to {}", lanHost(), lanPort(), KblkConfig.REMOTE_ADDRESS);
        return false;
    }
}
// ── logic launched from the DisconnectedScreen mixin ──────────────────────────
/**
 * Schedule of the NEXT reconnect: waits RECONNECT_DELAY_MS off-thread, then
 * returns to the MC thread and tries to connect again only if the player
 * still isn't connected. Give up after MAX_RECONNECT_ATTEMPTS.
 */
public static void scheduleReconnect(class_310 client, class_437 parent) {
    // The counter is incremented before the limit check, so the 7th and later calls return at once
    // and keep increasing it until it is reset.
    int attempt = reconnectAttempts.incrementAndGet();
    if (attempt > KblkConfig.MAX_RECONNECT_ATTEMPTS) {
        KblkClient.LOGGER.info("Auto-reconnect: giving up after {} attempts", KblkConfig.MAX_RECONNECT_ATTEMPTS);
        return;
    }

    Thread reconnectThread = new Thread(() -> {
        try {
            // Sleeping on this thread instead of the client thread keeps the disconnect screen
            // responsive during the delay.
            Thread.sleep(KblkConfig.RECONNECT_DELAY_MS);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
            return;
        }

        // The connect runs back on the client thread. Connection state is re-checked because the
        // player may have joined manually during the wait.
        client.execute(() -> {
            if (client.field_1687 == null && client.method_1558() == null) {
                KblkClient.LOGGER.info("Auto-reconnect attempt {}/{} ...", attempt, KblkConfig.MAX_RECONNECT_ATTEMPTS);
                connectWithFallback(parent);
            }
        });
    }, "kblk-auto-reconnect");
    // Daemon, so a pending reconnect does not keep the JVM alive when the game exits.
    reconnectThread.setDaemon(true);
    reconnectThread.start();
}

}
