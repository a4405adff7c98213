/*
 * Sealed base fixing the version, state and status flags each application model supplies, so its
 * subtypes can be matched exhaustively.
 */
package com.privovio.basebusiness.unifi.controller.model

sealed class Application {
    abstract val version: String?
    abstract val availableUpdateVersion: String?
    abstract val state: ApplicationState
    abstract val installed: Boolean
    abstract val configured: Boolean
    abstract val running: Boolean
}
