/*
 * Sends Firebase Analytics events for call, doorbell bind, remote view, console connection, face
 * photo, identity, invitation email, Wi-Fi/VPN and dashboard outcomes. Each public report method
 * builds a Bundle and passes it to post, which looks up Firebase through App.instance. Failures
 * become text through tryGetMsg or tryGetConsoleConnectMsg, and both also show that text as an
 * error toast when allFeature is set. The two nested timer classes store wall-clock stamps as the
 * caller reaches each stage, and their output properties turn differences between stamps into
 * bundles or strings for the report methods.
 */
package com.privovio.basebusiness.stat

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.privovio.basebusiness.App
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.unifi.utils.getCompositeCause
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import java.text.DecimalFormat
import java.util.concurrent.TimeoutException
import timber.log.Timber

object FirebaseLogHelper {

    /**
     * Resolved lazily, so App.baseComponent is read only the first time a report needs it, not
     * when the object is created.
     */
    private val appPreference: AppPreference by lazy { App.baseComponent.appPreference }
    private val uniFiScopesValidator: UniFiScopesValidator by lazy { App.baseComponent.uniFiScopesValidator }
    private val appToast: AppToast by lazy { App.baseComponent.appToast }

    /**
     * If App.instance is null, the event is dropped without any error.
     */
    private fun post(event: String, bundle: Bundle) {
        App.instance?.let {
            // Non-mobile flavors get a "_talk" suffix on the event name
            FirebaseAnalytics.getInstance(it)
                .logEvent( if(FlavorsUtils.isMobileFlavors()) event else "${event}_talk", bundle)
        }
    }

    /**
     * Divides milliseconds by 1000f and formats the result with two decimals plus "s". For
     * example, 1534 ms gives "1.53s". A negative difference gives a negative string.
     */
    private fun parseTime(mill: Long): String {
        return "%s%s".format(
            DecimalFormat("0.00").format(mill / 1000f),
            "s"
        )
    }

    /**
     * Uses getCompositeCause when it returns a value, otherwise the throwable itself. A
     * RetrofitResponseException reports its msg field. A null throwable gives "", and any other
     * exception gives its message or "".
     */
    private fun tryGetMsg(throwable: Throwable?): String {
        val cause = throwable?.let { it.getCompositeCause() } ?: throwable
        val msg = when (cause) {
            is RetrofitResponseException -> cause.msg
            null -> ""
            else -> cause.message ?: ""
        }
        if (appPreference.allFeature) appToast.showError(msg)
        return msg
    }

    /**
     * A null throwable gives "connect fail". Otherwise the exception's message wins. Only when the
     * message is null does the type decide: a TimeoutException gives "connect time out", and
     * anything else gives "connect fail" plus the simple class name, such as "connect fail
     * IOException".
     */
    private fun tryGetConsoleConnectMsg(throwable: Throwable?): String {
        val cause = throwable?.let { it.getCompositeCause() } ?: throwable
        val msg = if (cause == null) {
            "connect fail"
        } else {
            cause.message ?: if (cause is TimeoutException) {
                "connect time out"
            } else {
                "connect fail ${cause.javaClass.simpleName}"
            }
        }
        if (appPreference.allFeature) appToast.showError(msg)
        return msg
    }

    /**
     * Each stamp stays 0 until its on-method runs. Calling a method again overwrites the earlier
     * stamp, so a retried stage measures only the last attempt.
     */
    class ConsoleConnectTime {

        var startTime: Long = 0L
            private set
        var webrtcStartTime: Long = 0L
            private set
        var mqttClientConnectedTime: Long = 0L
            private set
        var localSdpSetTime: Long = 0L
            private set
        var remoteSdpSetTime: Long = 0L
            private set
        var iceGatheringCompleteTime: Long = 0L
            private set
        var apiStartTime: Long = 0L
            private set
        var apiTime: Long = 0L
            private set
        var connectedTime: Long = 0L
            private set

        fun onStart() {
            startTime = System.currentTimeMillis()
        }

        fun onWebRtcStarted() {
            webrtcStartTime = System.currentTimeMillis()
        }

        fun onMqttClientConnected() {
            mqttClientConnectedTime = System.currentTimeMillis()
            Timber.d("onMqttClientConnected $mqttClientConnectedTime")
        }

        fun onLocalSdpSet() {
            localSdpSetTime = System.currentTimeMillis()
        }

        fun onIceGatheringComplete() {
            iceGatheringCompleteTime = System.currentTimeMillis()
        }

        fun onRemoteSdpSet() {
            remoteSdpSetTime = System.currentTimeMillis()
        }

        fun onApiRequestStart() {
            apiStartTime = System.currentTimeMillis()
        }

        fun onApiRequested() {
            apiTime = System.currentTimeMillis()
        }

        fun onConnected() {
            connectedTime = System.currentTimeMillis()
        }

        /**
         * Reports only the total span from onStart to onConnected. For example, a start of 1000
         * and a connected stamp of 3250 give "2.25s".
         */
        val firebaseOutput: Bundle
            get() {
                val timeCost = connectedTime - startTime
                return bundleOf(
                    "connection_time" to parseTime(timeCost)
                )
            }

        /**
         * Each WebRTC stage is measured from the stage before it: WebRTC start, then MQTT, local
         * SDP, remote SDP and ICE gathering. The API span is measured on its own. Only
         * connected_time covers the whole flow.
         */
        val consoleOutput: Bundle
            get() {
                return bundleOf(
                    "mqtt_client_connected_time" to parseTime(mqttClientConnectedTime - webrtcStartTime),
                    "local_sdp_set_time" to parseTime(localSdpSetTime - mqttClientConnectedTime),
                    "remote_sdp_set_time" to parseTime(remoteSdpSetTime - localSdpSetTime),
                    "ice_gathering_complete_time" to parseTime(iceGatheringCompleteTime - remoteSdpSetTime),
                    "apiTime" to parseTime(apiTime - apiStartTime),
                    "connected_time" to parseTime(connectedTime - startTime)
                )
            }
    }

    /**
     * Clamps a negative difference to 0. For example, a stage stamp still at 0 minus a real start
     * time is reported as 0.
     */
    private fun fixTime(time: Long): Long {
        return if (time < 0L) 0L else time
    }

    /**
     * Every span here is measured from the single onStart stamp, not from the stage before it.
     */
    class ConsoleInfoTime {

        private var startTime: Long = 0L
        private var userAPiTime: Long = 0L
        private var prefetchInfoTime: Long = 0L
        private var apiTime: Long = 0L

        fun onStart() {
            startTime = System.currentTimeMillis()
        }

        fun onUserApiRequested() {
            userAPiTime = System.currentTimeMillis()
        }

        fun onPrefetchApiRequest() {
            prefetchInfoTime = System.currentTimeMillis()
        }

        fun onApiRequested() {
            apiTime = System.currentTimeMillis()
        }

        /**
         * The first two values are clamped raw milliseconds stored as Long. connection_time is a
         * formatted seconds string and is not clamped, so the bundle mixes value types.
         */
        val consoleOutput: Bundle
            get() {
                return bundleOf(
                    "user_api_time" to fixTime(userAPiTime - startTime),
                    "prefetch_info_time" to fixTime(prefetchInfoTime - startTime),
                    "connection_time" to parseTime(apiTime - startTime)
                )
            }

        /**
         * Gives the same text as connection_time in consoleOutput, for use by reportApiTimeResult.
         */
        val reportOutput:String
            get() {
                return parseTime(apiTime - startTime)
            }

    }

    private fun getPriorityStr(priority: Int) = when (priority) {
        1 -> "PRIORITY_HIGH"
        2 -> "PRIORITY_NORMAL"
        else -> "PRIORITY_UNKNOWN"
    }

    private fun getDeviceInfo(): String {
        return "${Build.BRAND},${Build.VERSION.RELEASE}"
    }

    /**
     * The label from getPriorityStr is kept only when priority is 1. Any other value replaces it
     * with the raw number plus brand and Android release, for example "2,brand,release". The
     * inAppPush suffix is added after either form.
     */
    fun reportRemoteCallPush(
        accept: Boolean,
        priority: Int,
        diffTime: String,
        inAppPush: Boolean
    ) {
        val result = if (accept) "success" else "failed"
        var priorityStr = getPriorityStr(priority)
        if (priority != 1) {
            priorityStr = "$priority," + getDeviceInfo()
        }
        if (inAppPush) priorityStr += "(inAppPush)"
        val bundle = bundleOf(
            "connection_result" to result,
            "priority" to priority.toString(),
            "priorityStr" to priorityStr,
            "sdkInt" to Build.VERSION.SDK_INT.toString(),
            "connection_time" to diffTime
        )
        post("remote_call_push", bundle)
    }

    /**
     * Always posts two events. A null time bundle still produces a remote_call_time event with an
     * empty Bundle. tryGetMsg, and therefore its toast, runs only on failure.
     */
    fun reportRemoteCallResult(
        succeed: Boolean,
        err: Throwable?,
        step: String?,
        time: Bundle?
    ) {

        val bundle = bundleOf(
            "connection_result" to if (succeed) "success" else tryGetMsg(err),
            "connection_step" to step
        )
        post("doorbell_call", bundle)
        post("remote_call_time", time ?: Bundle())
    }

    /**
     * Follows the same two-event pattern as reportRemoteCallResult, under the doorbell bind event
     * names.
     */
    fun reportDoorbellBindResult(
        succeed: Boolean,
        err: Throwable?,
        step: String?,
        time: Bundle?
    ) {

        val bundle = bundleOf(
            "connection_result" to if (succeed) "success" else tryGetMsg(err),
            "connection_step" to step
        )
        post("doorbell_bind", bundle)
        post("doorbell_bind_time", time ?: Bundle())
    }

    /**
     * Follows the same two-event pattern, with remote_view event names.
     */
    fun reportRemoteViewResult(
        succeed: Boolean,
        err: Throwable?,
        step: String?,
        time: Bundle?
    ) {

        val bundle = bundleOf(
            "connection_result" to if (succeed) "success" else tryGetMsg(err),
            "connection_step" to step
        )
        post("remote_view", bundle)
        post("remote_view_time", time ?: Bundle())
    }

    /**
     * The timing event is posted only on success and carries only firebaseOutput's total. The
     * per-stage consoleOutput is not sent here.
     */
    fun reportConsoleConnectResult(
        succeed: Boolean,
        isDirectConnect: Boolean,
        err: Throwable?,
        time: ConsoleConnectTime?
    ) {
        val bundle = bundleOf(
            "connection_result" to if (succeed) "success" else tryGetConsoleConnectMsg(err),
            "connection_type" to if (isDirectConnect) "direct" else "remote"
        )
        post("uos_console_connection", bundle)
        if (succeed) {
            post("uos_console_connection_time", time?.firebaseOutput ?: Bundle())
        }
    }

    /**
     * event_time runs from the caller's startTime to the moment this method runs. A null or empty
     * consoleType is reported as "Unknown". isDelete chooses between the two event names.
     */
    fun reportUploadFaceResult(
        isDelete: Boolean,
        succeed: Boolean,
        err: Throwable?,
        startTime: Long,
        method: String?,
        consoleType: String?
    ) {
        val bundle = bundleOf().apply {
            putString("event_result", if (succeed) "success" else tryGetMsg(err))
            putString("event_time", parseTime(System.currentTimeMillis() - startTime))
            putString("event_method", method)
            putString("console_type", consoleType.takeUnless { it.isNullOrEmpty() }
                ?: "Unknown")
        }
        post(if (isDelete) "remove_face_photo" else "upload_face_photo", bundle)
    }

    /**
     * 报告获取设备信息耗时
     *
     * @param result 数据获取结果
     * @param isDirectConnect 是否直接连接
     * @param time 耗时信息
     */
    fun reportApiTimeResult(result: String, isDirectConnect: Boolean, time: ConsoleInfoTime?) {
        // If time is null, connection_time is put into the bundle as null.
        post(
            "api_time_after_console_connected",
            bundleOf(
                "connection_result" to result,
                "connection_type" to if (isDirectConnect) "direct" else "remote",
                "connection_time" to time?.reportOutput
            )
        )
    }

    /**
     * Checks the flags in order: cancel, then auto enable, then success. So isCancel wins even if
     * succeed is also true. With every default, the result falls to tryGetMsg(null), which gives
     * "".
     */
    fun reportEnableIdentityStandardResult(
        isCancel: Boolean = false,
        isAutoEnable: Boolean = false,
        succeed: Boolean = false,
        err: Throwable? = null,
    ) {
        post(
            "enable_identity",
            bundleOf(
                "event_result" to when {
                    isCancel -> "cancel"
                    isAutoEnable -> "auto enable"
                    succeed -> "success"
                    else -> tryGetMsg(err)
                },
                "ulp_go_version" to uniFiScopesValidator.ulpGoVersion
            )
        )
    }

    /**
     * A null resultStr is sent as an empty string.
     */
    fun reportSendInvitationEmailResult(resultStr: String?) {
        post(
            "send_invitation_email",
            bundleOf(
                "event_result" to (resultStr.orEmpty()),
                "ulp_go_version" to uniFiScopesValidator.ulpGoVersion
            )
        )
    }

    fun reportSendInvitationEmailErrorCode(codeMsg: String) {
        post(
            "send_invitation_email_error_code",
            bundleOf(
                "event_result" to codeMsg,
                "ulp_go_version" to uniFiScopesValidator.ulpGoVersion
            )
        )
    }

    /**
     * Success overrides everything else. Otherwise a non-empty errorMsg is used as-is and the
     * throwable is ignored. Only a null or empty errorMsg falls back to tryGetMsg, which may show
     * a toast.
     */
    fun reportEnableWiFiResult(
        succeed: Boolean = false,
        errorMsg: String? = null,
        err: Throwable? = null,
    ) {
        val msg = when {
            succeed -> "success"
            errorMsg.isNullOrEmpty() -> tryGetMsg(err)
            else -> errorMsg
        }
        post(
            "enable_wifi",
            bundleOf(
                "event_result" to msg,
                "ulp_go_version" to uniFiScopesValidator.ulpGoVersion
            )
        )
    }

    /**
     * Like the assign methods below, only a failure calls tryGetMsg. The ulp_go_version value is
     * read fresh from the validator on each call.
     */
    fun reportEnableVpnResult(
        succeed: Boolean = false,
        err: Throwable? = null,
    ) {
        post(
            "enable_vpn",
            bundleOf(
                "event_result" to if (succeed) "success" else tryGetMsg(err),
                "ulp_go_version" to uniFiScopesValidator.ulpGoVersion
            )
        )
    }


    fun reportAssignWiFiResult(
        succeed: Boolean = false,
        err: Throwable? = null,
    ) {
        post(
            "assign_wifi",
            bundleOf(
                "event_result" to if (succeed) "success" else tryGetMsg(err),
                "ulp_go_version" to uniFiScopesValidator.ulpGoVersion
            )
        )
    }

    fun reportAssignVpnResult(
        succeed: Boolean = false,
        err: Throwable? = null,
    ) {
        post(
            "assign_vpn",
            bundleOf(
                "event_result" to if (succeed) "success" else tryGetMsg(err),
                "ulp_go_version" to uniFiScopesValidator.ulpGoVersion
            )
        )
    }

    /**
     * Sends the duration as its raw number in text, not through parseTime, so its unit is whatever
     * the caller passes.
     */
    fun reportDashboardLoadingTime(duration: Long) {
        post(
            "dashboard_loading_time",
            bundleOf(
                "connection_time" to duration.toString()
            )
        )
    }
}
