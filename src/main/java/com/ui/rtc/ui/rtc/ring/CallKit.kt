/*
 * Decides whether an incoming doorbell request should become a self-managed Telecom incoming call,
 * and hands it to the platform when it should. addNewCall checks the API level, the telecom system
 * feature and the lock or screen state, then calls startVoip. startVoip passes the request id to
 * TelecomManager.addNewIncomingCall through a lazily built phone account handle bound to
 * VoipConnectionService. That account is registered the first time the handle is read, so
 * registration happens just before the first call is added.
 */
package com.ui.rtc.ui.rtc.ring

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import com.ui.rtc.ui.rtc.RtcViewUtils
import com.privovio.log.Logger
import com.privovio.log.LoggerManager

/**
 * NewApi is suppressed here, and addNewCall uses checkVersion to return before startVoip below API
 * 26.
 */
@SuppressLint("NewApi")
class CallKit(val context: Context, val appName: String) {

    private val log: Logger by lazy {
        LoggerManager.get().getLogger(RtcViewUtils.DEF_LOG, "CallKit")
    }

    private val telecomManager by lazy {
        context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
    }

    private val keyguardManager: KeyguardManager by lazy {
        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }

    private val powerManager: PowerManager by lazy {
        context.getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    /**
     * Built once on first use: the handle is keyed by VoipConnectionService and the package name,
     * and the account is self-managed and advertises the doorbell URI scheme.
     */
    private val phoneAccountHandle by lazy {
        val cn = ComponentName(context, VoipConnectionService::class.java)
        val handle = PhoneAccountHandle(cn, context.packageName)
        val pa = PhoneAccount.builder(handle, appName)
            .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)
            .addSupportedUriScheme("doorbell")
            .build()
        // Register the account only when it is not enabled yet
        if (!pa.isEnabled) {
            log.i("registerPhoneAccount $pa")
            telecomManager.registerPhoneAccount(pa)
        }
        handle
    }

    /**
     * Returns null below Android O (API 26) and true otherwise, and addNewCall treats null as
     * unsupported.
     */
    private fun checkVersion(): Boolean? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null
        }
        return true
    }

    fun addNewCall(requestId: String): Boolean {
        log.i("addNewCall enter->")
        val api26 = checkVersion()
        if (api26 == null) {
            return false
        }
        // The device doesn't even support the minimum amount of features.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELECOM)) {
            log.i("ignore because system not support ${PackageManager.FEATURE_TELECOM}")
            return false
        }
        // With a secure lock screen the call is added only while the device is locked; without one
        // it is added only when the screen is not interactive, so a user already using an unlocked
        // phone gets no Telecom call.
        val shouldAdd = if (keyguardManager.isKeyguardSecure) {
            val isKeyguardLocked = keyguardManager.isKeyguardLocked
            log.i("isKeyguardLocked $isKeyguardLocked")
            isKeyguardLocked
        } else {
            val isInteractive = powerManager.isInteractive
            log.i("isScreenOn(Interactive) $isInteractive")
            !isInteractive
        }
        if (shouldAdd) {
            startVoip(requestId)
            return true
        }
        log.i("ignore by device state")
        return false
    }

    /**
     * Runs none of the checks in addNewCall, and the request id travels in the call extras under
     * the mavericks:arg key.
     */
    fun startVoip(requestId: String) {
        val extras = Bundle()
        extras.putString("mavericks:arg", requestId)
        log.i("addNewIncomingCall")
        telecomManager.addNewIncomingCall(phoneAccountHandle, extras)
    }
}
