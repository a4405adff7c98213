/*
 * Supplies camera snapshot bitmaps for RTC views by combining a local snapshot cache with remote
 * fetches through the RTC service. getDeviceSnapshot first emits any cached snapshot, then, after
 * a 250 ms delay, emits either a recent in-memory entry or a remote snapshot. Remote results are
 * decoded and written back to the cache. For the package lens, the image's aspect ratio is also
 * saved in RtcStorage.
 */
package com.ui.rtc.ui.rtc.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.core.net.video.CameraLens
import com.ui.core.util.AspectRatio
import com.ui.core.util.PlayerSnapshotCache
import com.ui.rtc.ui.rtc.IRtcService
import com.ui.rtc.ui.rtc.RtcViewUtils
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class BitmapHelper(private val context: Context, val rtcService: IRtcService) {
    private val logger: Logger by lazy {
        LoggerManager.get().getLogger(RtcViewUtils.DEF_LOG, "BitmapHelper")
    }

    internal val playerCache: PlayerSnapshotCache? by lazy {
        rtcService.protectService?.playerSnapshotCache
    }

    /**
     * Maximum cache age in milliseconds: 10 * 1000 = 10000, so ten seconds.
     */
    private val TIME_EXPIRE = 10 * 1000L
    /**
     * Used as the ratio on every snapshot lookup in this class, whatever the device's actual image
     * shape.
     */
    private val fakeRatio = AspectRatio.H3_4
    private val CORNER_RADIUS = 4

    /**
     * Returns the cached bitmap only if it is not older than [TIME_EXPIRE].
     */
    private fun checkAvailable(deviceId: String, cache: PlayerSnapshotCache.CacheEntry?): Bitmap? {
        val bitmap = cache?.bitmap ?: return null
        // Example: an entry cached at 1000 and checked at 12500 has diff 11500, which exceeds
        // 10000, so it returns null.
        val diff = System.currentTimeMillis() - cache.cacheTime
        logger.i("checkAvailable ${deviceId}  ${System.currentTimeMillis()}-${cache.cacheTime}=$diff, diff=${diff / 1000}s")
        return when {
            // The comparison is strict, so an entry exactly 10000 ms old is still returned.
            diff > TIME_EXPIRE -> null
            else -> bitmap
        }
    }

    fun getDeviceSnapshot(rtcDevice: RtcDevice, lens: CameraLens): Observable<Bitmap> {
        val imageId = playerCache?.getFileId(rtcDevice.fetchId(), fakeRatio, lens)
        // Without a cache or a file id, the stream fails at once and emits no bitmap.
        if (imageId == null) {
            return Observable.error(Exception("null playerCache"))
        }
        logger.i("getSnapshotId ${rtcDevice.fetchId()}->${imageId}")
        // The Maybe completes empty when nothing is cached, so the merged stream may emit one or
        // two bitmaps.
        return Maybe.fromCallable {
            playerCache?.getSnapshot(rtcDevice.fetchId(), fakeRatio, lens)?.bitmap
        }
            .toObservable().mergeWith(requestWithCheck(imageId, rtcDevice, lens))
    }

    fun requestWithCheck(
        imageId: String, rtcDevice: RtcDevice, lens: CameraLens,

        ): Single<Bitmap> {
        // Waits 250 ms, then uses a memory entry younger than TIME_EXPIRE, or falls back to a
        // remote request.
        return Single.timer(250, TimeUnit.MILLISECONDS).flatMap {
            checkAvailable(rtcDevice.fetchId(), playerCache?.getMemCache(imageId))?.let {
                Single.just(it)
            } ?: requestRemote(rtcDevice, lens)
        }
    }

    fun requestRemote(rtcDevice: RtcDevice, lens: CameraLens): Single<Bitmap> {
        val id = rtcDevice.fetchId()
        return rtcService.snapshotRemote(rtcDevice, lens)
            .map { bytes ->
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                // Only package-lens images record their ratio, which getPackageRatio later reads.
                if (lens == CameraLens.PACKAGE) {
                    rtcService.rtcStorage.setPackageRatio(id, bitmap)
                }
                playerCache?.saveBitmap(id, bitmap, cameraLens = lens)
                bitmap
            }
    }

    fun loadCacheOnly(
        rtcDevice: RtcDevice,
        lens: CameraLens = CameraLens.DEFAULT
    ): Bitmap? {
        // Never touches the network, and returns null when the cache or the entry is absent.
        return playerCache?.getSnapshot(rtcDevice.fetchId(), fakeRatio, lens)?.bitmap.also {
            logger.i("loadCacheOnly ${rtcDevice.fetchId()}, bitmap=$it")
        }
    }

}
