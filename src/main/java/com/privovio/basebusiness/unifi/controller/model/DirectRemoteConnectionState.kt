package com.privovio.basebusiness.unifi.controller.model

/**
 * No state (null)                                          => Unavailable
 * State has "enabled":true                                 => Enabled
 * State has "supported":true and "enabled":false|missing   => Disabled
 * State has "supported":missing and "enabled":false|missing=> Unavailable
 */
enum class DirectRemoteConnectionState {
    /**
     * Covers a null state and a state with neither enabled nor supported set.
     */
    Unavailable,
    Enabled,
    Disabled,
}
