/*
 * Launches companion apps, opens store pages and links, and manages notification groups and
 * channels, plus small device, permission and locale checks. Each companion-app opener first tries
 * a deep link and, if no activity resolves it, falls back to a legacy launch through the Activity
 * overload of openApp. That overload launches the installed package, or opens its Play Store page
 * when none is installed. createChannel relies on checkGroup so a channel is always created inside
 * a group whose name matches the request. The object holds no state apart from the lazily created
 * logger.
 */
package com.privovio.basebusiness.utils

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.alvavia.da.nfcv2.KmsServiceUtils
import com.privovio.basebusiness.App
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.log.LoggerManager
import java.util.Locale

object AppUtils {

    /**
     * Built on first access; only checkGroup writes to it.
     */
    private val logger by lazy { LoggerManager.get().getLogger("ui", "AppUtils") }

    /**
     * True on a large screen (a tablet).
     */
    fun isPad(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * The process lifecycle reaches STARTED once any activity is started, so this is true while at
     * least one activity is visible and false in the background.
     */
    fun isAppVisible() = ProcessLifecycleOwner
        .get()
        .lifecycle
        .currentState
        .isAtLeast(Lifecycle.State.STARTED)

    /**
     * Expects a start stamp from System.currentTimeMillis; a stamp taken 250 ms ago yields
     * "time=250ms".
     */
    fun getTimePrint(time: Long): String = "time=${System.currentTimeMillis() - time}ms"

    /** True when the system has granted every one of [perms]. */
    fun hasPermissionsBySystem(context: Context, perms: List<String>): Boolean =
        perms.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Yields null when the manager is null, or when the package is not installed or has no
     * launcher activity; the install checks below rely on that null.
     */
    fun getUILaunchIntent(packageManager: PackageManager?): Intent? {
        return packageManager?.getLaunchIntentForPackage("com.ui.uid.client")
    }

    /**
     * Second package tried as Identity Enterprise, after the one above.
     */
    fun getUIDfLaunchIntent(packageManager: PackageManager?): Intent? {
        return packageManager?.getLaunchIntentForPackage("com.ui.passport")
    }



    /**
     * Checks if Identity Enterprise is installed on the device, either as "com.ui.uid.client" or "com.ui.passport".
     * @param context Arbitrary context for finding a package manager.
     * @return true if installed, otherwise false.
     */
    fun isIdentityEnterpriseInstall(context: Context): Boolean {
        return getUILaunchIntent(context.packageManager) != null || getUIDfLaunchIntent(context.packageManager) != null
    }

    /**
     * Checks if Identity Standard is installed on the device.
     * @param context Arbitrary context for finding a package manager.
     * @return true if installed, otherwise false.
     */
    fun isIdentityStandardInstall(context: Context): Boolean {
        return getIdentityStandardLaunchIntent(context.packageManager) != null
    }

    /**
     * Null has the same meaning here as in getUILaunchIntent and drives isIdentityStandardInstall.
     */
    fun getIdentityStandardLaunchIntent(packageManager: PackageManager?): Intent? {
        return packageManager?.getLaunchIntentForPackage("com.ui.uid.standard")
    }

    fun openIdentityEnterpriseApp(context: Activity) {
        // Any exception from resolving or starting an activity is swallowed, so a failed launch
        // does nothing.
        runCatching {
            val uidIntent = getUILaunchIntent(context.packageManager)
            val uidFIntent = getUIDfLaunchIntent(context.packageManager)
            when {
                // The first package wins when both are installed.
                uidIntent != null -> openApp(context, "com.ui.uid.client")
                uidFIntent != null -> openApp(context, "com.ui.passport")
                else -> openApp(context, "com.ui.uid.client")
            }
        }
    }

    fun openNetworkApp(activity: Activity, userId: String?, consoleId: String?) {
        val uri = Uri.Builder()
            .scheme("unifi")
            .authority("deeplink")
            .appendPath("v1")
            .appendPath("console")
            .appendPath("remote")
            .appendQueryParameter("sso_uuid", userId)
            .appendQueryParameter("console_id", consoleId)
            .build()
        // NEW_TASK with CLEAR_TASK makes the target start in a fresh task instead of stacking on
        // an existing one.
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.packageManager.let {
            // Null means no installed activity accepts this deep link.
            val resolveInfo = intent.resolveActivity(it)
            if (resolveInfo != null) {
                activity.startActivity(intent)
            } else {
                // Falls back to a plain launch with no extras, which in turn opens the store page
                // when the package is missing.
                openNetworkAppLegacy(activity)
            }
        }
    }

    fun openNetworkDeviceDetail(activity: Activity, userId: String?, consoleId: String?, deviceMac: String?) {
        val uri = Uri.Builder()
            .scheme("unifi")
            .authority("deeplink")
            .appendPath("v1")
            .appendPath("console")
            .appendPath("remote")
            .appendPath("devices")
            .appendQueryParameter("sso_uuid", userId)
            .appendQueryParameter("console_id", consoleId)
            .appendQueryParameter("unifi_device_mac", deviceMac)
            .build()
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.packageManager.let {
            val resolveInfo = intent.resolveActivity(it)
            if (resolveInfo != null) {
                activity.startActivity(intent)
            } else {
                // Falls back to the console-level link, so a missing handler can cascade through
                // openNetworkApp to the legacy launch and then to the store.
                openNetworkApp(activity, userId, consoleId)
            }
        }
    }

    fun openNetworkAppLegacy(
        activity: Activity,
        macAddress: String? = null,
        deviceModel: String? = null,
        ipAddress: String? = null
    ) {
        // Each extra is added only when its value is non-null.
        openApp(activity, "com.alvavia.easyunifi") { intent ->
            if (macAddress != null) {
                intent.putExtra("DISCOVERED_DEVICE_MAC", macAddress)
            }
            if (deviceModel != null) {
                intent.putExtra("DISCOVERED_DEVICE_MODEL", deviceModel)
            }
            if (ipAddress != null) {
                intent.putExtra("DISCOVERED_DEVICE_IP", ipAddress)
            }
            // Task flags are set only when some device data is passed, so a plain launch leaves
            // any existing task of that app as it is.
            if (macAddress != null || deviceModel != null || ipAddress != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }

    fun openTalkApp(activity: Activity, consoleId: String) {
        val url = String.format("https://console.example/device/%1\$s/talk/dashboard", consoleId)
        val title = activity.getString(R.string.uum_console_management)
        // The page is shown inside this app's own web view activity instead of an external app.
        AuthorizedWebViewActivity.open(activity, url, title)
    }

    fun openIdentityStandardApp(activity: Activity, link: String) {
        val uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // A link that no activity handles is sent to the Standard package's launch intent with the
        // same URI as data, or to its store page if that package is missing.
        activity.packageManager.let {
            val resolveInfo = intent.resolveActivity(it)
            if (resolveInfo != null) {
                activity.startActivity(intent)
            } else {
                openApp(activity, "com.ui.uid.standard") { intentToUpdate ->
                    intentToUpdate.data = uri
                }
            }
        }
    }

    fun openProtectApp(activity: Activity, userId: String, consoleId: String) {
        val uri = Uri.Builder()
            .scheme("unifi-protect")
            .authority("deeplink_v1")
            .appendPath("home")
            .appendPath("dashboard")
            .appendQueryParameter("uuid", userId)
            .appendQueryParameter("console_id", consoleId)
            .build()
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.packageManager.let {
            val resolveInfo = intent.resolveActivity(it)
            if (resolveInfo != null) {
                activity.startActivity(intent)
            } else {
                // Device details are lost in this fallback; the legacy launch opens the app
                // without them.
                openProtectAppLegacy(activity)
            }
        }
    }

    fun openProtectAppDevice(activity: Activity, userId: String, consoleId: String, deviceMac: String?) {
        val uri = Uri.Builder()
            .scheme("unifi-protect")
            .authority("deeplink_v1")
            .appendPath("home")
            .appendPath("devices")
            .appendQueryParameter("uuid", userId)
            .appendQueryParameter("console_id", consoleId)
            .appendQueryParameter("device_mac", deviceMac)
            .build()
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.packageManager.let {
            val resolveInfo = intent.resolveActivity(it)
            if (resolveInfo != null) {
                activity.startActivity(intent)
            } else {
                // Same fallback as openProtectApp; deviceMac is not forwarded.
                openProtectAppLegacy(activity)
            }
        }
    }

    fun openProtectAppLegacy(activity: Activity) {
        openApp(activity, "com.alvavia.unifi.protect", addIntentExtras = null)
    }

    fun openConnectApp(activity: Activity, consoleId: String, userId: String) {
        val uri = Uri.Builder()
            .scheme("unifi-connect")
            .authority("deeplink")
            .appendPath("landing")
            .appendPath("devices")
            .appendQueryParameter("console_id", consoleId)
            .appendQueryParameter("uuid", userId)
            .build()
        // Unlike the other deep links, no task flags are added, so the target opens on top of the
        // current task.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.packageManager.let {
            if (intent.resolveActivity(it) != null) {
                activity.startActivity(intent)
            } else {
                openApp(activity, "com.ui.unifi.connect.app")
            }
        }
    }

    private fun openApp(activity: Activity, packageName: String, addIntentExtras: ((Intent) -> Unit)? = null) {
        // A null package manager ends the call silently, with no launch and no store page.
        val pm = activity.packageManager ?: return
        val appIntent = pm.getLaunchIntentForPackage(packageName)
        if (appIntent != null) {
            // Extras are applied before startActivity so the launched app receives them.
            addIntentExtras?.invoke(appIntent)
            activity.startActivity(appIntent)
        } else {
            openPlayStore(activity, packageName)
        }
    }

    fun openPlayStore(activity: Activity, packageName: String) {
        val pm = activity.packageManager ?: return
        // Uses an http page URL instead of the market scheme, so a browser can also handle it.
        val pageUrl = "http://play.google.com/store/apps/details?id=$packageName"
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl))
            val info = pm.queryIntentActivities(intent, 0)
            // Starts only when some activity resolves the intent; otherwise nothing happens and no
            // error is shown.
            if (info.isNotEmpty()) {
                activity.startActivity(intent)
            }
        }.onFailure { it.printStackTrace() }
    }

    @JvmStatic
    fun openApp(context: Context, packageName: String, url: String? = null) {
        // Meant for any Context, which is why the launch intent gets NEW_TASK; a non-activity
        // context cannot start an activity without it.
        try {
            val appIntent = context.packageManager?.getLaunchIntentForPackage(packageName)
            if (appIntent != null) {
                appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                context.startActivity(appIntent)
            } else if (!url.isNullOrEmpty()) {
                goToWebLink(context, url)
            } else {
                openMarket(context, packageName)
            }
        } catch (ex: Exception) {
            // Failures are only printed, so callers never see an exception.
            ex.printStackTrace()
        }
    }

    @JvmStatic
    fun copyText(context: Context, data: String) {
        val cm: ClipboardManager? = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = ClipData.newPlainText(null, data)
        cm?.setPrimaryClip(clipData)
        // The success toast appears even if the clipboard service was unavailable and nothing was
        // copied.
        App.baseComponent.getAppToast().showSuccess(R.string.uum_copied)
    }

    fun openMarket(context: Context, packageName: String, url: String? = null) {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = uri
            // startActivity throws ActivityNotFoundException when no store handles the market
            // scheme, which sends control into the catch.
            context.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // The web fallback runs only after the market intent fails and only when a URL was
            // given.
            if (!url.isNullOrEmpty()) {
                goToWebLink(context, url)
            }
        }
    }

    private fun goToWebLink(context: Context, url: String) {
        context.openUrl(url)
    }

    fun canRegisterCard(): Boolean {
        // Mobile flavors always return false, without asking the KMS check.
        val isMobile = FlavorsUtils.isMobileFlavors()
        if (isMobile) {
            return false
        }
        return KmsServiceUtils.verifyKms()
    }

    fun hasPostNotificationPermissions(context: Context): Boolean {
        // Below API 33 notifications need no runtime permission, so the check is skipped and the
        // result is true.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun setupNotificationGroup(context: Context, list: List<ControllerInfo>) {
        val managerCompat = NotificationManagerCompat.from(context)
        for (controller in list) {
            // Controllers without a MAC are skipped; the MAC becomes the group id and a null name
            // becomes an empty group name.
            if (!controller.mac.isNullOrEmpty()) {
                val groupCompat = NotificationChannelGroupCompat.Builder(controller.mac)
                    .setName(controller.name.orEmpty())
                    .build()
                managerCompat.createNotificationChannelGroup(groupCompat)
            }
        }
    }

    fun checkGroup(groupId: String, groupName: String, manager: NotificationManagerCompat): NotificationChannelGroupCompat {
        val group = manager.getNotificationChannelGroupCompat(groupId)
        logger.i("finding old group $groupId:${group?.name}->$groupName")
        // An existing group is reused only when its name equals the requested one; otherwise it is
        // replaced.
        return if (group != null && group.name == groupName) {
            group
        } else {
            if (group != null) {
                // On Android, deleting a group also deletes its channels, so a renamed group loses
                // its channels. For example, group "g1" named "Office" requested as "Lobby" is
                // deleted, then created again as "Lobby".
                manager.deleteNotificationChannelGroup(groupId)
            }
            val newGroup = NotificationChannelGroupCompat.Builder(groupId)
                .setName(groupName)
                .build()
            manager.createNotificationChannelGroup(newGroup)
            newGroup
        }
    }

    fun createChannel(
        groupId: String,
        groupName: String,
        channelId: String,
        channelName: String,
        importance: Int,
        manager: NotificationManagerCompat,
        silence: Boolean = false,
        soundUri: Uri? = null
    ): String {
        val builder = NotificationChannelCompat.Builder(channelId, importance)
        builder.setName(channelName)
        // The group is checked before the channel is built, so a renamed group is recreated first
        // and the new channel then lands in it.
        val groupCompat = checkGroup(groupId, groupName, manager)
        builder.setGroup(groupCompat.id)
        if (silence) {
            // Clears the sound, but a soundUri set below overrides this, so silence true with a
            // sound URI still plays that sound.
            builder.setSound(null, null)
        }
        if (soundUri != null) {
            // Custom sounds are tagged as notification sonification so the system plays them
            // through the notification stream.
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            builder.setSound(soundUri, audioAttributes)
        }
        builder.setLightColor(Color.GREEN).setLightsEnabled(true)
        builder.setVibrationEnabled(true)
        val channel = builder.build()
        // Android keeps the sound and importance of an existing channel with this id; only its
        // name and group follow later calls.
        manager.createNotificationChannel(channel)
        // Returns the id unchanged so callers can use it inline when posting.
        return channelId
    }

    @JvmStatic
    fun getLanguageTag(): String {
        // The result depends on this flag only for Chinese locales.
        val isAccessV4 = App.baseComponent.getUniFiScopesValidator().isAccessV4()
        var tag = Locale.getDefault().toLanguageTag()
        // Checks use startsWith, so region and extension parts are ignored: "zh-Hant-HK" gives
        // "zh-Hant" when isAccessV4 is true and "zh-TW" otherwise.
        if (tag.startsWith("zh-Hant")) {
            if (isAccessV4) {
                tag = "zh-Hant"
            } else {
                tag = "zh-TW"
            }
        } else if (tag.startsWith("zh-Hans")) {
            if (isAccessV4) {
                tag = "zh-Hans"
            } else {
                tag = "zh-CN"
            }
        } else if (tag.startsWith("es-MX")) {
            tag = "es-MX"
        } else if (tag.startsWith("es-")) {
            tag = "es-ES"
        } else if (tag.startsWith("pt-PT")) {
            tag = "pt-PT"
        } else if (tag.startsWith("pt-")) {
            tag = "pt-BR"
        }
        // Tags matching none of these, such as "en-US", are returned exactly as the default locale
        // gives them.
        return tag
    }

    /**
     * FLAG_IMMUTABLE satisfies Android 12's rule that every PendingIntent states its mutability;
     * FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent.
     */
    fun getVariablePendingIntentFlag(): Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
}
