/*
 * Fabric client entry point; startup only logs, and the real work runs from mixins.
 */
package ro.briteto.kblkclient;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** KBLK Client entry point. */
public class KblkClient implements ClientModInitializer {

    /**
     * Also names the config subfolder that holds the one-time language marker.
     */
    public static final String MOD_ID = "kblkclient";
    public static final String MOD_NAME = "KBLK Client";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    @Override
    public void onInitializeClient() {
        LOGGER.info("{} initialized", MOD_NAME);
    }
}
