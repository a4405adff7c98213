/*
 * Creates every live IPlayer as a NormalPlayer, passing the sync flag as its debug argument.
 */
package com.ui.core.playback.player;

import androidx.annotation.NonNull;

public class PlayerFactory {

    public static IPlayer createLivePlayer(
            @NonNull String name,
            @NonNull IPlayer.ICallbacks callbacks,
            boolean sync) {
        return new NormalPlayer(name, callbacks, sync);
    }
}
