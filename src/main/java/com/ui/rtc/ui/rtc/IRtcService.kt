/*
 * Base for the app's RTC call service. Subclasses supply the config, permissions, previews,
 * snapshots and session lookup. The base lazily builds shared helpers from the context and from
 * itself. The companion keeps one registered instance in rtcService, and getService throws if it
 * is unset, so it must be assigned before any caller uses it. The companion also builds intents
 * for the call view and ring screens, where the NEXT_ACTION_ACCEPT action marks a call to pick up.
 */
package com.ui.rtc.ui.rtc

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import com.ui.access.cmpts.rtc.RTCType
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.rtc.pr.IProtectService
import com.ui.core.net.video.CameraLens
import com.ui.rtc.ui.rtc.ring.RtcRingActivity
import com.ui.rtc.ui.rtc.session.RemoteCallSession
import com.ui.rtc.ui.rtc.utils.BitmapHelper
import com.ui.rtc.ui.rtc.utils.RtcStorage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

abstract class IRtcService(val context: Context) {
    /**
     * Lazy creation means the holder gets this object only on first access, after the subclass has
     * finished constructing.
     */
    val sessionHolder by lazy {
        RtcSessionHolder(context, this)
    }

    val rtcStorage by lazy {
        RtcStorage(context)
    }

    /**
     * The abstract lookup runs on first access rather than during base construction, when subclass
     * state would not yet be set.
     */
    val protectService by lazy {
        findProtectService()
    }

    val bitmapHelper by lazy {
        BitmapHelper(context, this)
    }

    open fun setInCall(inCall: Boolean) {}

    open fun onTogglePin(session: RtcSession, doorId: String) {}

    abstract val rtcConfig: RtcAppConfig

    abstract fun requestViewWrapper(savedStateHandle: SavedStateHandle): RtcSessionWrapper?

    abstract fun requestRtcPermission(activity: AppCompatActivity, permissions: List<String>, callback: (granted: Boolean) -> Unit)

    abstract fun showPreview(
        deviceInfo: RtcDeviceInfo,
        imageView: ImageView,
        blur: Int?,
    )

    abstract fun unlockTipDialog(
        activity: AppCompatActivity,
        session: RtcSession,
        wrapper: RtcSessionWrapper?,
        callback: () -> Unit,
    )

    open fun getPreferViewDevice(logicId: String): String? {
        return rtcStorage.getPreferViewDevice(logicId)
    }

    open fun setPreferViewDevice(rtcDevice: RtcDevice) {
        rtcStorage.setPreferViewDevice(rtcDevice)
    }

    open fun snapshotWithCache(
        rtcDevice: RtcDevice,
        lens: CameraLens,
    ): Observable<Bitmap> {
        return bitmapHelper.getDeviceSnapshot(rtcDevice, lens)
    }

    abstract fun snapshotRemote(rtcDevice: RtcDevice, lens: CameraLens): Single<ByteArray>

    open fun isTalk() = rtcConfig.isTalk()

    /**
     * Every code except the RPC timeout throws, including null and unknown codes, which map to
     * OTHER. A timeout returns normally.
     */
    fun handleUidError(code: String?) {
        when (code) {
            "E_U_UID_AGENT_RETURNED_ERROR" -> {
                throw RtcErrorException(RtcConnectError.DEVICE_NO_CONNECTED)
            }

            "E_U_ACCESS_DEVICE_IS_BUSY" -> {
                throw RtcErrorException(RtcConnectError.CAMERA_IN_USE)
            }

            "E_U_UID_AGENT_RPC_TIMEOUT" -> {
                // A timeout is not treated as an error
            }

            else -> {
                throw RtcErrorException(RtcConnectError.OTHER)
            }
        }
    }

    abstract fun findProtectService(): IProtectService?

    abstract fun findSession(id: String?): RemoteCallSession?

    fun startRtcTypeSelect(fragmentActivity: FragmentActivity, callback: (rtcType: RTCType) -> Unit) {
        // The dialog labels come from this array in the same order, so the tapped index maps
        // straight back to its type.
        val types = arrayOf(RTCType.TWILLIO, RTCType.WEBRTC, RTCType.PROTECT)
        AlertDialog.Builder(fragmentActivity)
            .setItems(types.map { it.name }.toTypedArray()) { dialog, which ->
                callback(types[which])
            }
            .show()
    }

    companion object {
        const val KEY_ACTIVITY_ARG = "mavericks:arg"
        const val NEXT_ACTION_NONE = "NEXT_ACTION_NONE"
        const val NEXT_ACTION_ACCEPT = "NEXT_ACTION_ACCEPT"

        fun getPermission(): List<String> {
            val permission = mutableListOf(Manifest.permission.RECORD_AUDIO)
            // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (API 31), so older
            // versions request audio alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permission.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
            return permission
        }

        fun startRemoteView(activity: Activity?, extras: Bundle?) {
            // Does nothing when either argument is missing.
            if (activity == null || extras == null) {
                return
            }
            val intent = Intent(activity, RtcViewActivity::class.java)
            intent.putExtras(extras)
            intent.action = NEXT_ACTION_ACCEPT
            activity.startActivity(intent)
        }

        fun getRtcActivity(context: Context, autoPickup: Boolean): Intent {
            val intent = Intent(context, RtcViewActivity::class.java)
            // NEW_TASK lets the intent be started from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (autoPickup) {
                intent.action = NEXT_ACTION_ACCEPT
            }
            return intent
        }

        /**
         * Compares simple class names only, so any class named RtcViewActivity matches, whatever
         * its package.
         */
        fun inRtcActivity(activity: Activity?): Boolean {
            return activity?.javaClass?.simpleName == RtcViewActivity::class.java.simpleName
        }

        var rtcService: IRtcService? = null

        /**
         * Throws NullPointerException if no service has been registered.
         */
        fun getService() = rtcService!!

        fun getRingActivity(context: Context, session: RemoteCallSession): Intent {
            val intent = Intent(context, RtcRingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Passes the session's push data under the same argument key the activities read.
            intent.putExtra(KEY_ACTIVITY_ARG, session.pushParcelable)
            return intent
        }
    }
}
