/*
 * Supplies shared pieces for live camera streaming. It lazily creates an audio manager,
 * system-clock and RxJava scheduler providers, a player factory and a catalog of camera info,
 * while subclasses supply the EGL context, Gson, stream controllers and the media-stream choice.
 * getAndCacheCameraInfo resolves a device to camera info and stores it in deviceMap under the
 * device id. observeCamera reads from that map, so the caching call must come first for the same
 * id.
 */
package com.ui.access.cmpts.rtc.protect

import android.content.Context
import android.media.AudioManager
import com.google.gson.Gson
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.protect.media.UbntLivePlayerFactory
import com.ui.access.cmpts.rtc.protect.util.SchedulerProvider
import com.ui.access.cmpts.rtc.protect.util.TimeProvider
import com.privovio.data.camera.CameraFeature
import com.privovio.data.camera.CameraInfo
import com.privovio.data.camera.CameraInfoProviderBase
import com.privovio.data.utils.DeviceFuncHelper
import com.privovio.data.utils.HostDeviceHelper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.webrtc.EglBase

abstract class IProtectService(val context: Context) {

    val appAudioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    abstract val eglBase: EglBase.Context

    val mTimeProvider: TimeProvider by lazy {
        object : TimeProvider {
            override fun currentTimeMillis(): Long {
                return System.currentTimeMillis()
            }
        }
    }

    val schedulerProvider: SchedulerProvider by lazy {
        object : SchedulerProvider {
            override fun getIo(): Scheduler {
                return Schedulers.io()
            }

            override fun getComputation(): Scheduler {
                return Schedulers.computation()
            }
        }
    }

    val playerFactory: UbntLivePlayerFactory.Impl by lazy {
        UbntLivePlayerFactory.Impl(mTimeProvider)
    }

    /**
     * Built once, on first access, from the provider's supported elements.
     */
    val cameraInfos: List<CameraInfo> by lazy {
        object: CameraInfoProviderBase(CameraInfoProviderBase.DefaultCameraInfoFactory()) {}.supportedElements
    }

    /**
     * Filled only by getAndCacheCameraInfo, keyed by fetchId; a repeat call for the same id
     * overwrites the entry.
     */
    val deviceMap: MutableMap<String, CameraInfo> by lazy {
        mutableMapOf()
    }

    abstract val gson: Gson
    abstract fun obtainLiveStreamController(rtcDevice: RtcDevice): LiveStreamController

    abstract fun useMediaStream(): Boolean

    open fun getAndCacheCameraInfo(rtcDevice: RtcDevice): CameraInfo {
        val deviceType = rtcDevice.fetchType()
        // Protect devices use the catalog entry whose type matches, or CameraInfo.EMPTY if none
        // does. Other devices get info built from their type, with 3 channels and one aspect
        // feature: 4:3 when landscape, otherwise 3:4.
        val cameraInfo = if (rtcDevice.isProtectDevice()) {
            cameraInfos.firstOrNull { it.type == deviceType } ?: CameraInfo.EMPTY
        } else {
            val feature =
                if (DeviceFuncHelper.isDeviceLandscape(deviceType)) CameraFeature.ASPECT_RATIO_4_3 else CameraFeature.ASPECT_RATIO_3_4
            val image = HostDeviceHelper.getDeviceTypeImg(deviceType)
            CameraInfo(
                type = deviceType,
                name = deviceType,
                shortName = deviceType,
                image = image,
                channelCount = 3,
                features = listOf(feature)
            )
        }
        deviceMap[rtcDevice.fetchId()] = cameraInfo
        return cameraInfo
    }

    open fun observeCamera(cameraId: String): Flowable<CameraInfo> {
        // defer reads the map at subscription time, not at call time. An id with no cached entry
        // fails the !! and reaches the subscriber as an error; otherwise one value is emitted and
        // the stream completes.
        return Flowable.defer { Flowable.just(deviceMap[cameraId]!!) }
    }

    companion object {
        /**
         * The getter always returns null.
         */
        val sessionOnlyCameraQuality: Int?
            get() = null
    }
}
