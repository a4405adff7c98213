/*
 * Immutable Application subtype carrying version, pending update version, state, and installed,
 * configured and running flags.
 */
package com.privovio.basebusiness.unifi.controller.model

data class NetworkApplication(
    override val version: String?,
    override val availableUpdateVersion: String?,
    override val state: ApplicationState,
    override val installed: Boolean,
    override val configured: Boolean,
    override val running: Boolean,
) : Application()
