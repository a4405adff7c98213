/*
 * Creates a prepared ExoPlayer for one URL with short buffer thresholds. The media is read through
 * a progressive source built on VideoCacheDataSourceFactory and tagged with the caller's cache
 * key. updatePorPlayerLayout separately rescales a TextureView toward a target layout size. Each
 * getExoPlayer call builds a new player.
 */
package com.privovio.basebusiness.domain

import android.content.Context
import android.graphics.Matrix
import android.net.Uri
import android.view.TextureView
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import timber.log.Timber

@UnstableApi
class ExoPlayerCase constructor(private val context: Context) {

   /**
    * These are passed in order as min, max, playback and rebuffer durations in milliseconds.
    * DefaultLoadControl rejects a min below either playback threshold, or a max below min.
    */
   private val MIN_BUFFER_MS = 500 // 最小缓冲 0.5 秒
   private val MAX_BUFFER_MS = 50000 // 最大缓冲 50 秒
   private val PLAYBACK_BUFFER_MS = 500 // 续播缓冲 0.5 秒
   private val REBUFFER_MS = 500 // 卡顿后缓冲 0.5 秒

   @Synchronized
   fun getExoPlayer(url: String, cacheKey: String): ExoPlayer? {
      val exoPlayer = ExoPlayer.Builder(context).setLoadControl(
         DefaultLoadControl.Builder().setBufferDurationsMs(
            MIN_BUFFER_MS,
            MAX_BUFFER_MS,
            PLAYBACK_BUFFER_MS,
            REBUFFER_MS
         ).build()
      ).build()
      val uri = Uri.parse(url)

      // Media3 carries the custom cache key into the DataSpec key, so a cache can match data by it
      // instead of by URL.
      val mediaItem =
         MediaItem.Builder().setUri(uri).setCustomCacheKey(cacheKey).build()

      val defaultDataSourceFactory = VideoCacheDataSourceFactory(context)
      val mediaSource = ProgressiveMediaSource.Factory(defaultDataSourceFactory)
         .createMediaSource(mediaItem)
      exoPlayer.addMediaSource(mediaSource)
      // prepare starts loading and buffering; playback itself still depends on playWhenReady.
      exoPlayer.prepare()

      return exoPlayer
   }

   fun updatePorPlayerLayout(textureView: TextureView?, playerLayoutInfo: PlayerLayoutInfo) {
      if (textureView == null) {
         return
      }
      // When the layout info is not valid, the existing transform is left as it is.
      if (playerLayoutInfo.isValid()) {
         Timber.d("playerLayoutInfo $playerLayoutInfo")
         // 获取视频尺寸
         val videoWidth = textureView.width.toFloat()
         val videoHeight = textureView.height.toFloat()
         val viewWidth = playerLayoutInfo.width.toFloat()
         val viewHeight = playerLayoutInfo.height.toFloat()

         // 计算缩放比例
         val scaleX: Float
         val scaleY: Float
         // Example: a 1080x1920 texture (ratio 0.5625) and a 1000x1000 layout (ratio 1). The
         // layout is wider, so scaleX = 1920/1000*1000/1080 ≈ 1.78 and scaleY = 1.
         if (viewWidth / viewHeight > videoWidth / videoHeight) {
            // 宽度适配
            scaleX = videoHeight / viewHeight * viewWidth / videoWidth
            scaleY = 1f
         } else {
            // 高度适配
            scaleX = 1f
            scaleY = videoWidth / viewWidth * viewHeight / videoHeight
         }

         // 应用缩放变换
         val matrix = Matrix()
         // Pivoting at the texture centre makes the scaled content grow equally on both sides.
         matrix.setScale(scaleX, scaleY, videoWidth / 2, videoHeight / 2)
         textureView.setTransform(matrix)
         textureView.invalidate()
      }
   }
}
