/*
 * Keeps small snapshot bitmaps of camera players in a memory LRU backed by a disk LRU, keyed by
 * camera, lens and, optionally, aspect ratio. Saves run on the io scheduler, are scaled to 320 and
 * go to memory first and then disk. Reads check memory, then disk, and promote disk hits into
 * memory. The nested Saver throttles saves from a frame callback.
 */
package com.ui.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import androidx.collection.LruCache
import com.jakewharton.disklrucache.DiskLruCache
import com.ui.core.net.video.CameraLens
import com.ui.core.views.PlayerView
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import timber.log.Timber

class PlayerSnapshotCache(private val context: Context, private val enableRatio: Boolean, cacheVersion: Int) {

    /**
     * Holds the pending save per camera, so a newer save for the same camera disposes the older
     * one.
     */
    private val snapshotDisposables = mutableMapOf<String, Disposable>()

    /**
     * Each entry has two values: index 0 is the PNG and index 1 is the save time as text, with a
     * 25,000,000-byte limit. It is null if opening fails, and disk steps are then skipped.
     */
    private val diskCache: DiskLruCache? by lazy {
        try {
            val cacheDir = File(context.applicationContext.cacheDir, "ubnt_snapshot_cache")
            if (!cacheDir.exists()) cacheDir.mkdir()
            DiskLruCache.open(cacheDir, cacheVersion, 2, 25L * 1000L * 1000L)
        } catch (t: Throwable) {
            Timber.w(t, "Error while initializing DiskCache")
            null
        }
    }

    private val memCache by lazy {
        // Get memory class of this device, exceeding this amount will throw an
        // OutOfMemory exception.
        val memClass = (Runtime.getRuntime().maxMemory() / 1024).toInt()

        // Use 1/10th of the available memory for this memory cache.
        val cacheSize = memClass / 10

        // Sizes are in kilobytes. For example, a 256 MB heap gives 262144 KB, so the limit is
        // 26214 KB.
        object : LruCache<String, CacheEntry>(cacheSize) {
            override fun sizeOf(key: String, bitmap: CacheEntry): Int {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return (bitmap.bitmap?.byteCount ?: 0) / 1024
            }
        }
    }

    init {
        // Touching both lazy caches in the template builds them on an io thread rather than on the
        // caller's thread.
        Schedulers.io().scheduleDirect {
            Timber.i("init Cache $memCache $diskCache")
        }
    }

    class CacheEntry(val bitmap: Bitmap?, val cacheTime: Long)

    fun saveSnapshot(cameraId: String, cameraLens: CameraLens, player: PlayerView) {
        val bitmap = player.getBitmap()
        if (bitmap == null) {
            Timber.d("Couldnt get bitmap from player!")
            return
        }
        saveBitmap(cameraId,
            bitmap,
            StringBuilder().append(" ${player.playerAspectRatio}/${player.videoAspectRatio}"),
            cameraLens,
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                player.getTransform(null)
            else null)

    }

    @SuppressLint("BinaryOperationInTimber")
    fun saveBitmap(cameraId: String, bitmap: Bitmap, sb:StringBuilder = StringBuilder(), cameraLens: CameraLens=CameraLens.DEFAULT, matrix: Matrix? = null){
        sb.insert(0,"Save_last_snapshot")
        snapshotDisposables[cameraId]?.dispose()
        snapshotDisposables[cameraId] =
            Completable.fromCallable {
                val targetAspectRatio = AspectRatio.byWidthAndHeight(bitmap.width, bitmap.height) ?: AspectRatio.H3_4
                sb.append("(${bitmap.width}x${bitmap.height})")
                val imageId: String
                // With a matrix, the key uses the transformed dimensions, so a rotated frame is
                // stored under its rotated ratio.
                val rotatedBitmap = if (matrix != null) {
                    val transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    sb.append("->(${transformed.width}x${transformed.height})")
                    imageId = getFileId(cameraId,
                        AspectRatio.byWidthAndHeight(transformed.width, transformed.height) ?: targetAspectRatio,
                        cameraLens)
                    BitmapUtils.resize(transformed, 320)
                } else {
                    imageId = getFileId(cameraId, targetAspectRatio, cameraLens)
                    BitmapUtils.resize(bitmap, 320)
                }
                sb.append("->(${rotatedBitmap.width} ${rotatedBitmap.height})")

                sb.append(" : $imageId")

                Timber.i(sb.toString())
                saveToCache(imageId, rotatedBitmap)
            }.subscribeOn(Schedulers.io())
                .subscribeBy(onError = { Timber.w(it, "Error saving snapshot!") },
                    onComplete = { Timber.d("Snapshot saved!") })
    }

    fun getSnapshot(cameraId: String, ratio: AspectRatio, cameraLens: CameraLens): CacheEntry {
        val fileId = getFileId(cameraId, ratio, cameraLens)
        // A disk hit is only promoted to memory when its bitmap decoded; a full miss returns an
        // entry with a null bitmap and time 0.
        return memCache[fileId] ?: getFromDiskCache(fileId)?.also { entry ->
            entry.bitmap?.also { memCache.put(fileId, entry) }
        } ?: CacheEntry(null, 0L)
    }

    fun getMemCache(id: String) = memCache[id]

    fun getFileId(cameraId: String,
                  aspectRatio: AspectRatio,
                  cameraLens: CameraLens) = (if (enableRatio) cameraId + "_" + aspectRatio + "_" + cameraLens.name
    else cameraId + "_" + cameraLens.name)
    .lowercase()

    private fun saveToCache(imageId: String, bitmap: Bitmap) {
        val time = System.currentTimeMillis()
        memCache.put(imageId, CacheEntry(bitmap, time))
        // edit returns null while another edit of the same key is open, and then only the memory
        // copy is kept.
        val editor = diskCache?.edit(imageId)
        if (editor == null){
            Timber.i("diskCache null edit $imageId")
            return
        }
        editor.newOutputStream(0).use { os -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, os) }
        editor[1] = time.toString()
        editor.commit()
    }

    private fun getFromDiskCache(fileId: String): CacheEntry? {
        // use closes the snapshot after both values are read; an unparsable time falls back to 0.
        return diskCache?.get(fileId)?.use { snapshot ->
            val bitMap = BitmapFactory.decodeStream(snapshot.getInputStream(0))
            val time = snapshot.getString(1).toLongOrNull() ?: 0
            Timber.i("getFromDiskCache $fileId $time/$bitMap")
            CacheEntry(bitMap, time)
        }
    }

    companion object {
        private val EMPTY = CacheEntry(null, 0L)
    }

    class Saver(private val playerSnapshotCache: PlayerSnapshotCache) {

        private var snapshotSavedTime = 0L

        fun onFrame(cameraId: String, cameraLens: CameraLens, player: PlayerView) {
            val time = System.currentTimeMillis()
            // The first frame sets the time 59 s back, so a save happens just over 1 s later and
            // then at most once per 60 s. For example, a first frame at 100000 stores 41000, and a
            // frame at 101001 saves.
            if (snapshotSavedTime != 0L && time - snapshotSavedTime > 60_000L) {
                snapshotSavedTime = time
                playerSnapshotCache.saveSnapshot(cameraId, cameraLens, player)
            }
            if (snapshotSavedTime == 0L) {
                snapshotSavedTime = time - 60_000 + 1000
            }
        }
    }

}
