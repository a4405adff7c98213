/*
 * Bundles a user with optional controller access info, prefetch info and user-assets status, and
 * derives access flags from them. Configuration, disable and adoption flags use controller info
 * first, then prefetch info, then false, while capability checks read controller info only.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.data.models.access.AccessPrefetchInfo
import com.privovio.data.models.access.UserAssetsStatus
import com.privovio.data.models.controller.ControllerAccessInfo
import com.privovio.data.models.user.User

data class AccessConfig(
    val user: User,
    val controllerAccessInfo: ControllerAccessInfo? = null,
    val prefetchInfo: AccessPrefetchInfo? = null,
    val userAssetsStatus: UserAssetsStatus? = null
) {

    // Controller info takes precedence; prefetch info is the fallback.
    fun isAccessConfigured(): Boolean = controllerAccessInfo?.configured ?: prefetchInfo?.configured ?: false

    fun isDisableByUID(): Boolean = controllerAccessInfo?.disabled_by_uid ?: prefetchInfo?.disabledByUid ?: false

    fun isAdoptedByUid(): Boolean = controllerAccessInfo?.adopted_by_uid ?: prefetchInfo?.adoptedByUid ?: false

    /**
     * A missing controller info or capabilities list counts as unsupported; prefetch info is never
     * consulted here.
     */
    fun supportDeviceStats(): Boolean = controllerAccessInfo?.capabilities?.contains("device:stats") ?: false

    fun supportVisitorLpr(): Boolean = controllerAccessInfo?.capabilities?.contains("visitor_lpr") ?: false

    /**
     * True as soon as controller info is present, whatever its contents.
     */
    fun finishAccessInfo(): Boolean = controllerAccessInfo != null

    fun fetchAccessVersion(): String = prefetchInfo?.version ?: ""

    fun appUpdateChannel(): String? = controllerAccessInfo?.host?.release_channel

    fun isUserAssetsServiceAvailable(): Boolean = userAssetsStatus?.available ?: false

    /**
     * Elvis binds tighter than ==, so a null status, info or flag yields false.
     */
    fun supportTouchPass(): Boolean = userAssetsStatus?.info?.supportTouchPass ?: false == true
}
