/*
 * Carries one application's version, available update version, lifecycle state and installed,
 * configured and running flags as an Application.
 */
package com.privovio.basebusiness.unifi.controller.model

data class AccessApplication(
    override val version: String?,
    override val availableUpdateVersion: String?,
    override val state: ApplicationState,
    override val installed: Boolean,
    override val configured: Boolean,
    override val running: Boolean
) : Application()
