/*
 * Stores two banner flags in app preferences under keys scoped to the selected console and the
 * current user, so each console and user pair keeps its own values. When no value is stored for
 * that scope, reads fall back to defaults.
 */
package com.ui.app.utils

import com.privovio.basebusiness.App
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.preference.AppPreference

object IdentityStandardUtils {
    val appPreference: AppPreference by lazy { App.baseComponent.appPreference }
    val userProfileManager: UserProfileManager by lazy { App.baseComponent.userProfileManager }

    @JvmStatic
    fun setShowInviteBanner(show: Boolean) {
        appPreference.encodeBool(fetchIdentityStandardKey(KEY_SHOW_INVITE_BANNER), show)
    }

    @JvmStatic
    fun isShowInviteBanner(): Boolean {
        return appPreference.decodeBool(fetchIdentityStandardKey(KEY_SHOW_INVITE_BANNER), false)
    }

    @JvmStatic
    fun setShowEnableBanner(show: Boolean) {
        appPreference.encodeBool(fetchIdentityStandardKey(KEY_SHOW_ENABLE_BANNER), show)
    }

    @JvmStatic
    fun isShowEnableBanner(): Boolean {
        // Unlike the invite flag, the enable banner defaults to shown.
        return appPreference.decodeBool(
            key = fetchIdentityStandardKey(KEY_SHOW_ENABLE_BANNER),
            defaultValue = true
        )
    }

    @JvmStatic
    fun clearCache() {
        // This writes the defaults only under the current console and user key, so values stored
        // for other scopes stay as they are.
        setShowEnableBanner(true)
        setShowInviteBanner(false)
    }

    private fun fetchIdentityStandardKey(key: String) =
        "${appPreference.selectedDeviceConsoleId}${userProfileManager.getUserId()}$key"
}

private const val KEY_SHOW_INVITE_BANNER = "SHOW_INVITE_BANNER"
private const val KEY_SHOW_ENABLE_BANNER = "SHOW_ENABLE_BANNER"
