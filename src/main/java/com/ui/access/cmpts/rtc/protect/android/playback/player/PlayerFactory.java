/*
 * Creates live players. Each call returns a new NormalPlayer with the given name, callbacks and
 * debug flag.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.player;

public class PlayerFactory {
    public static IPlayer createLivePlayer(String name, IPlayer.ICallbacks decoderCallbacks, boolean debug) {
        return new NormalPlayer(name, decoderCallbacks, debug);
    }
}
