/*
 * Describes the device at the far end of an RTC call. Subclasses supply its identity, type, name,
 * online state and unlock rights, and the open members give defaults. Several of those defaults
 * branch on isProtectDevice, so overriding that property changes call-manager support, video ratio
 * and reader status together. Parcelable is left to subclasses.
 */
package com.ui.access.cmpts.rtc

import android.content.Context
import android.os.Parcelable
import com.ui.core.net.video.StreamQuality
import com.ui.core.util.AspectRatio
import com.privovio.data.utils.DeviceFuncHelper
import com.privovio.log.Logger

abstract class RtcDevice: Parcelable {

    /**
     * 唯一ID
     */
    abstract fun fetchId(): String

    /**
     * 读卡器关联门禁ID
     */
    abstract fun fetchDoorId(): String

    /**
     * 门禁逻辑ID
     */
    open fun fetchDoorLogicId(): String? {
        // Falls back to the door ID when there is no separate logic ID.
        return fetchDoorId()
    }

    /**
     * 获取rtc类型
     */
    abstract fun getRtcType(forceType: RTCType?, logger: Logger?): RTCType

    /**
     * 获取设备在线状态
     */
    abstract fun isOnline(forceOnline: Boolean = false): Boolean

    /**
     * 门禁设备名称
     */
    abstract fun fetchShowName(context: Context): String

    /**
     * 设备类型（部分rtc对接需要）
     */
    abstract fun fetchType(): String

    /**
     * 是否可远程开门
     */
    abstract fun canUnlock(): Boolean

    /**
     * 是否支持连接对讲设备专属
     */
    open fun supportCallManager(): Boolean {
        // Non-Protect devices always qualify; Protect devices qualify only when they are
        // doorbells.
        return !isProtectDevice || doorbellCamera()
    }

    /**
     * 开门方式（单门或进&出门）
     */
    open fun fetchUnlockStyle(): RtcUnlockStyle? {
        return RtcUnlockStyle.SINGLE
    }

    /**
     * 默认对讲、接听时，按钮显示的样式
     */
    open fun fetchDefMethod(): RtcEntryMethod {
        return RtcEntryMethod.DEFAULT
    }

    /**
     * 视频视图比例
     */
    open fun getVideoRatio(): AspectRatio? {
        return if (isProtectDevice) {
            // Missing sizes are passed as 0, which is what the default null width and height give.
            AspectRatio.byWidthAndHeight(videoWidth ?: 0, videoHeight ?: 0)
        } else {
            // Non-Protect devices use 4:3 when the type counts as landscape, and 3:4 otherwise.
            if (DeviceFuncHelper.isDeviceLandscape(fetchType())) {
                AspectRatio.H4_3
            } else {
                AspectRatio.H3_4
            }
        }
    }

    /**
     * 视频分辨率
     */
    open val videoWidth: Int?
        get() = null

    open val videoHeight: Int?
        get() = null

    /**
     * 是否可以设置分辨率
     */
    open fun isHQSupport(): Boolean {
        return true
    }

    /**
     * 开关麦
     */
    open fun disableMic(): Boolean {
        return false
    }

    /**
     * 是否带包裹摄像头
     */
    open fun hasPacketCamera(): Boolean {
        return false
    }

    /**
     * 是否是Protect设备
     */
    open val isProtectDevice: Boolean
        get() = false

    /**
     * 是否门铃
     */
    open fun doorbellCamera(): Boolean {
        return false
    }

    /**
     * 不支持高清时，将高清码流降为自适应
     */
    open fun forceStreamQuality(sessionQuality: StreamQuality?): StreamQuality? {
        // Example: without HQ support, a preferred HIGH or a HIGH session quality becomes
        // ADAPTIVE. With HQ support, the preferred quality is returned and sessionQuality is
        // ignored.
        var quality = preferQuality()
        if (!isHQSupport()) {
            if (quality == StreamQuality.HIGH) quality = StreamQuality.ADAPTIVE
            if (sessionQuality == StreamQuality.HIGH) {
                quality = StreamQuality.ADAPTIVE
            }
        }
        return quality
    }

    /**
     * 配置首选的码流参数
     */
    open fun preferQuality(): StreamQuality? {
        return null
    }

    /**
     * 是否是可操控设备
     */
    val isReaderDevice: Boolean get() {
        // Non-Protect devices always count; Protect devices count only if their type is a reader.
        return !isProtectDevice || DeviceFuncHelper.isReader(fetchType())
    }
}
