/*
 * Provides lazily built media dependencies and a per-device camera info cache to concrete RTC
 * services, which must supply useMediaStream and an EGL context. The player factory pulls in the
 * snapshot cache, time provider and quality provider, so its first access initialises all three.
 * Aspect ratio resolution flows through getRatio: a ratio reported by the device wins, otherwise
 * getAndCacheCameraInfo builds or reuses a CameraInfo and transRatio maps its features to a ratio.
 * observeCamera reads the same cache, so the entry for an id must be stored before a subscriber
 * reads it.
 */
package com.ui.access.rtc.pr

import android.content.Context
import com.alvavia.media.UbntLivePlayerFactory
import com.alvavia.media.UbntPastPlayerFactory
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.core.media.UbntLivePlayer
import com.ui.core.net.video.StreamQuality
import com.ui.core.util.AspectRatio
import com.ui.core.util.PlayerSnapshotCache
import com.ui.utils.SchedulerProvider
import com.ui.utils.TimeProvider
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

    /**
     * Wall-clock time source handed to the live player factory.
     */
    val mTimeProvider: TimeProvider by lazy {
        object : TimeProvider {
            override fun currentTimeMillis(): Long {
                return System.currentTimeMillis()
            }
        }
    }
    /**
     * Maps the io and computation slots to RxJava's shared Schedulers pools.
     */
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
    /**
     * Reports no session quality at all, so the getter always returns null.
     */
    val qualityProvider: UbntLivePlayer.SessionStreamQualityProvider by lazy {
        object : UbntLivePlayer.SessionStreamQualityProvider {
            override val sessionStreamQuality: StreamQuality? get() {
                return null
            }
        }
    }
    /**
     * enableSnapshotRatio() is read once, on first access, so an override's answer is fixed from
     * then on.
     */
    val playerSnapshotCache: PlayerSnapshotCache by lazy {
        PlayerSnapshotCache(context,
                enableSnapshotRatio(),
                1)
    }
    val playerFactory: UbntLivePlayerFactory.Impl by lazy {
        UbntLivePlayerFactory.Impl(playerSnapshotCache,
                mTimeProvider,
                qualityProvider
        )
    }
    val pastPlayerFactory: UbntPastPlayerFactory.Impl by lazy {
        UbntPastPlayerFactory.Impl()
    }
    val cameraInfos: CameraInfoProviderBase by lazy {
        object : CameraInfoProviderBase(CameraInfoProviderBase.DefaultCameraInfoFactory()) {}
    }
    /**
     * Keyed by RtcDevice.fetchId(); it is written only by getAndCacheCameraInfo and read by that
     * method and observeCamera.
     */
    val deviceMap: MutableMap<String, CameraInfo> by lazy {
        mutableMapOf()
    }

    /**
     * Whether to use MediaStream.
     */
    abstract fun useMediaStream(): Boolean
    abstract fun getEglBase(): EglBase.Context
    /**
     * A cache hit returns the stored instance. On a miss, Protect devices use the provider lookup,
     * while other devices get a generation-3 CameraInfo named after their type whose only feature
     * is an orientation. For example, a landscape type gets ASPECT_RATIO_4_3, which transRatio
     * turns into H4_3.
     */
    open fun getAndCacheCameraInfo(rtcDevice: RtcDevice): CameraInfo {
        val cameraInfo = deviceMap[rtcDevice.fetchId()]
        if (cameraInfo != null) {
            return cameraInfo
        }
        val fetchType = rtcDevice.fetchType()
        val info: CameraInfo = if (rtcDevice.isProtectDevice) {
            cameraInfos.getInfo(fetchType)
        } else {
            val orientationFeature = if (DeviceFuncHelper.isDeviceLandscape(fetchType)) {
                CameraFeature.ASPECT_RATIO_4_3
            } else {
                CameraFeature.ASPECT_RATIO_3_4
            }
            CameraInfo(
                    type = fetchType,
                    displayName = fetchType,
                    abbreviation = fetchType,
                    image = HostDeviceHelper.getDeviceTypeImg(fetchType),
                    generation = 3,
                    supportedFeatures = listOf(orientationFeature)
            )
        }
        deviceMap[rtcDevice.fetchId()] = info
        return info
    }

    /**
     * Features are checked in the order 4:3, 3:4, 1:1 and the first match wins, so info supporting
     * both 4_3 and 1_1 yields H4_3. With none of them the result is 16:9.
     */
    fun transRatio(info: CameraInfo): AspectRatio {
        return when {
            info.supportsFeature(CameraFeature.ASPECT_RATIO_4_3) -> AspectRatio.H4_3
            info.supportsFeature(CameraFeature.ASPECT_RATIO_3_4) -> AspectRatio.H3_4
            info.supportsFeature(CameraFeature.ASPECT_RATIO_1_1) -> AspectRatio.H1_1
            else -> AspectRatio.H16_9
        }
    }

    /**
     * The device's own ratio takes precedence; only when it is null does the lookup run, which
     * also fills deviceMap as a side effect.
     */
    fun getRatio(rtcDevice: RtcDevice): AspectRatio {
        rtcDevice.getVideoRatio()?.let {
            return it
        }
        return transRatio(getAndCacheCameraInfo(rtcDevice))
    }

    open fun enableSnapshotRatio(): Boolean {
        return false
    }

    /**
     * Because of defer, the map is read at subscription rather than at call time, and the entry
     * must be present by then.
     */
    open fun observeCamera(cameraId: String): Flowable<CameraInfo> {
        return Flowable.defer {
            Flowable.just(deviceMap[cameraId]!!)
        }
    }

    companion object {
        const val LOG_MODULE = "RTC"
    }
}
