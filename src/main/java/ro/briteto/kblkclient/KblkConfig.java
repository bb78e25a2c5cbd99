package ro.briteto.kblkclient;

/**
 * Server configuration: LAN host (for QA/debug) and remote host (production).
 */
public final class KblkConfig {

    // LAN host — used when reachable (quick QA); in dev it can be overridden via
    // -Dkblk.devServer=host:port.
    public static final String LAN_HOST = "172.16.0.40";
    public static final int LAN_PORT = 25565;

    // remote host
    public static final String REMOTE_HOST = "mc.server.example";
    public static final int REMOTE_PORT = 25565;
	/**
	 * The connector dials this string, not REMOTE_HOST/REMOTE_PORT, so keep all three in step when
	 * changing the server.
	 */
	public static final String REMOTE_ADDRESS = "mc.server.example:25565";


    // LAN ping timeout.
    public static final int LAN_PING_TIMEOUT_MS = 2000;

    // Name shown in the in-game server list for the KBLK entry.
    public static final String SERVER_NAME = "KBLK";

    // Auto-reconnect — fixed delay between attempts and attempt limit.
    public static final long RECONNECT_DELAY_MS = 10000L;
    /**
     * With the 10 s delay, 6 attempts mean giving up roughly 6 × 10 s = 60 s after the first drop,
     * plus the time each connect takes.
     */
    public static final int MAX_RECONNECT_ATTEMPTS = 6;

    // Auto-update
    public static final String UPDATE_MANIFEST_URL =
        "https://updates.example/client/version.json";

    public static final String GITHUB_RELEASES_API =
        "https://api.github.com/repos/example-owner/example-client/releases/latest";

    // current client version
    public static final String CURRENT_VERSION = "1.3.1";

    // small connect/request timeouts for the update check
    public static final int UPDATE_CONNECT_TIMEOUT_MS = 5000;
    public static final int UPDATE_REQUEST_TIMEOUT_MS = 5000;

    // cap on the update JAR size (20 MB)
    public static final long MAX_UPDATE_SIZE_BYTES = 20L * 1024 * 1024;

    private KblkConfig() {}
}
