/*
 * Declares the Android hooks a call manager needs as abstract members for an app to implement: app
 * visibility, notification choices, icon, service and pending intents. It also resolves the
 * doorbell ringtone URI.
 */
package com.ui.rtc.ui.rtc.ring

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationChannelGroupCompat
import com.ui.rtc.R
import com.ui.rtc.ui.rtc.IRtcService

abstract class CallManagerDelegate(val context: Context, service: IRtcService) : CallManager(service) {

    abstract fun isAppVisible(): Boolean

    abstract fun showVoipNotify(): Boolean

    abstract fun getServiceIntent(): Intent

    abstract fun fetchDefaultNotifyGroup(): NotificationChannelGroupCompat

    @DrawableRes
    abstract fun getNotifyIcon(): Int

    abstract fun onDoorbellRinging(payload: DoorbellPayload)

    abstract fun getGroupName(payload: DoorbellPayload): String?

    abstract fun getStartPending(payload: DoorbellPayload, nextAction: String?): PendingIntent?

    val defSoundHead = "android.resource://${context.packageName}"

    val soundUri by lazy {
        val resourceName = context.resources.getResourceName(R.raw.doorbell)!!
        Uri.parse("android.resource://${resourceName.replace(":", "/")}")
    }

    /**
     * Subclasses can override this to supply another ringtone; the default is soundUri.
     */
    open fun fetchSoundUri(): Uri {
        return soundUri
    }

}
