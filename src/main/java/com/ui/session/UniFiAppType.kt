package com.ui.session

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.content.ContextCompat

/**
 * The "types" of the UniFi app this device is actually running.
 * As in, types of the same app with a different package name.
 */
enum class UniFiAppType(type: String) {
    DEFAULT(""),
    DEVELOP(".develop"),
    NIGHTLY(".nightly"),
    WEEKLY(".weekly");

    /**
     * Authority differs per suffix, e.g. DEVELOP gives "com.ui.app.develop.storage.provider"; the
     * permission and content URI both derive from it.
     */
    private val authority = "com.ui.app$type.storage.provider"

    val permissionName = "$authority.APP_SESSION"
    val contentUri: Uri = Uri.parse("content://$authority/ucore_session")

    /**
     * Retrieves the [UniFiAppType] from [type].
     *
     * If [type] doesn't match the other [UniFiAppType]'s [DEFAULT] is the default.
     */
    companion object {
        // Matches only the exact lowercase constant name, so "Develop" or an unknown value falls
        // back to DEFAULT.
        fun byType(type: String): UniFiAppType = when (type) {
            DEVELOP.name.lowercase() -> DEVELOP
            NIGHTLY.name.lowercase() -> NIGHTLY
            WEEKLY.name.lowercase() -> WEEKLY
            else -> DEFAULT
        }
    }

    /**
     * Whether this app already has the [permissionName] permission.
     */
    fun hasPermission(context: Context) = ContextCompat.checkSelfPermission(
        context,
        permissionName,
    ) == PackageManager.PERMISSION_GRANTED
}
