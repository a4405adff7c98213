/*
 * Describes a control message read and written through Gson, keyed by its action string. Camera
 * settings and the joined client ids ride along as optional parts. The companion holds the known
 * action values.
 */
package com.ui.access.cmpts.rtc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RtcExtraControl(
    @SerializedName("action")
    val action: String?,
    @SerializedName("camera_control")
    val cameraControl: CameraControl? = null,
    @SerializedName("payload")
    val payload: Payload? = null,
) {
    /**
     * These fields have no SerializedName, so their JSON keys are the Kotlin names as written,
     * such as "exposureCompensation".
     */
    @Keep
    data class CameraControl(
        val save:Boolean? = false,
        val exposure:Boolean? = false,
        val focus:Boolean? = false,
        val face:Boolean? = false,
        val exposureCompensation:Float? = null,
        val x:Float? = null,
        val y:Float? = null,
        val size:Float? = null,
    )

    /**
     * isAllClientJoin is true only when clientIds has exactly two entries. A null payload, null
     * list, or one or three ids gives false.
     */
    @Keep
    data class Payload(
        val clientIds: List<String>? = null,
    )

    // 所有用户是否都已加入
    fun isAllClientJoin() = payload?.clientIds?.size == 2

    companion object {
        /**
         * Public so callers can compare against action. Only the camera control action is kept
         * private.
         */
        val ACTION_JOIN = "join"

        // 摄像头控制
        private val ACTION_CAMERA_CONTROL = "camera_control"

        // 拨打达到最大时长
        val ACTION_REACH_LIVE_TIME = "reach_max_live_time"

        // DoorBell View 被销毁
        val ACTION_DOORBELL_DESTROYED = "doorbell_view_destroyed"

        val ACTION_PICKUP = "pickup"
    }
}
