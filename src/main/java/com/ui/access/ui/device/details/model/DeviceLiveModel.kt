/*
 * Epoxy model for a device's live-view card: a background frame, a play icon, and an offline or
 * restarting banner with a running offline timer. The card counts as playable only when the device
 * is online and not restarting. The background uses the preview URL first, then the locally saved
 * capture frame, then the thumbnail URL, and finally the default drawable. Frames are blurred when
 * the card is not playable. A one-second RxJava timer counts up the time since lastSeen and lives
 * in disposable. Every bind disposes the old timer, and so does unbind.
 */
package com.ui.access.ui.device.details.model

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceLiveItemBinding
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.imageloader.ImageLoaderCallback
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.utils.RemoteUtils
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.library.epoxy.ViewBindingHolder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.File
import java.util.concurrent.TimeUnit

abstract class DeviceLiveModel: ViewBindingEpoxyModelWithHolder<AccessDeviceLiveItemBinding>() {

    var deviceId: String? = null
    var aliasName: String? = null
    var thumbnail: String? = null
    var preview: String? = null
    var online: Boolean = false
    /**
     * Seconds since the epoch; bind multiplies it by 1000 before comparing with
     * System.currentTimeMillis().
     */
    var lastSeen: Long? = null
    var deviceType: String? = null
    var restarting: Boolean = false

    var clickListener: (() -> Unit)? = null

    /**
     * Starts out already disposed, so the first dispose() in bind does nothing. It holds the timer
     * of the current bind until the next bind or unbind.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun getDefaultLayout(): Int = R.layout.access_device_live_item

    override fun AccessDeviceLiveItemBinding.bind() {
        val context = root.context

        // 在线且未重启时才可播放
        val mOnline = online && !restarting
        // 1、获取本地图片
        val path = RemoteUtils.getCaptureFramePath(context, deviceId.orEmpty())
        // The file path depends only on deviceId. A null id is looked up as an empty id.
        val file = File(path)

        // 2、preview 字段不为空时，使用preview展示截图
        if (!preview.isNullOrEmpty()) {
            // The preview wins even when a local frame exists, and it is loaded through the proxy
            // path in loadImage.
            loadImage(mOnline, preview)

        } else if (file.exists()) {
            ImageLoaderManager.getInstance().load(file)
                .let {
                    if (!mOnline) it.blurTransformation() else it
                }
                .placeholder(R.drawable.uum_door_live_bg)
                .error(R.drawable.uum_door_live_bg)
                .noFade()
                .into(ivBackground, object : ImageLoaderCallback {
                    override fun onSuccess() {

                    }

                    // If the local file fails to decode, the card falls back to the thumbnail URL,
                    // or to the default drawable when there is none.
                    override fun onError() {
                        if (!thumbnail.isNullOrEmpty()) {
                            loadImage(mOnline, this@DeviceLiveModel.thumbnail)
                        } else {
                            ivBackground.setImageResource(R.drawable.uum_door_live_bg)
                        }
                    }
                })

        } else if (!thumbnail.isNullOrEmpty()) {
            // 3、展示thumbnail
            loadImage(mOnline, thumbnail)

        } else {
            ivBackground.setImageResource(R.drawable.uum_door_live_bg)
        }

        root.setOnClickListener {
            // Taps on an offline or restarting card are swallowed, so clickListener runs only for
            // a playable card.
            if (!mOnline) return@setOnClickListener
            clickListener?.invoke()
        }

        ivPlayMid.isVisible = mOnline

        llOffline.isVisible = !mOnline

        // Stops the previous bind's timer before a new one can start, so two timers never write
        // into the same tvOfflineTime. An online card is left with no timer.
        disposable.dispose()
        if (!mOnline) {
            // While restarting, the elapsed-time line is hidden and no timer starts.
            tvOfflineTime.isGone = restarting
            if (restarting) {
                tvOfflineText.text = context.getString(R.string.uum_device_is_restarting, aliasName.orEmpty())
            } else {
                tvOfflineText.text = context.getString(R.string.uum_device_is_offline, aliasName.orEmpty())

                // lastSeen is in seconds. When it is null or 0, no timer starts and tvOfflineTime
                // is cleared.
                if (lastSeen != null && lastSeen != 0L) {
                    // lastSeen is checked as non-null and non-zero on the line above, so the
                    // non-null assertion cannot fail here.
                    val lastSeenTime = lastSeen!! * 1000

                    // 离线总秒数，每秒递增
                    var timeSecond = (System.currentTimeMillis() - lastSeenTime) / 1000
                    // One builder is cleared and reused on every tick. The subscriber turns it
                    // into a string straight away, before the next tick clears it.
                    val stringBuilder = StringBuilder()
                    var remainSecond = 0L
                    var timeMinutes = 0L
                    var timeHours = 0L
                    var timeDay = 0L

                    disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .map {
                            stringBuilder.clear()
                            // Example: 90061 elapsed seconds gives 1 day, 25 % 24 = 1 hour, 1501 %
                            // 60 = 1 minute and 1 second, shown as "1d 1h 1m 1s".
                            timeDay = TimeUnit.SECONDS.toDays(timeSecond)
                            timeHours = TimeUnit.SECONDS.toHours(timeSecond) % 24
                            timeMinutes = TimeUnit.SECONDS.toMinutes(timeSecond) % 60
                            remainSecond = timeSecond % 60
                            // Incremented after formatting. The first emission comes at zero
                            // delay and shows the elapsed time.
                            timeSecond += 1

                            // Zero days or zero hours are left out, but minutes and seconds always
                            // show. 125 seconds reads "2m 5s" and 86405 reads "1d 0m 5s".
                            if (timeDay != 0L) stringBuilder.append("$timeDay").append("d ")
                            if (timeHours != 0L) stringBuilder.append("$timeHours").append("h ")
                            stringBuilder.append("$timeMinutes").append("m ").append("$remainSecond").append("s")
                            stringBuilder
                        }
                        .scheduler()
                        .subscribe(
                            {
                                tvOfflineTime.text = context.getString(R.string.uum_device_offline_time, it.toString())
                            },
                            {
                                // If the stream fails, the time text is cleared and no further
                                // ticks arrive.
                                tvOfflineTime.text = ""
                            }
                        )
                } else {
                    tvOfflineTime.text = ""
                }
            }
        }

    }

    override fun unbind(holder: ViewBindingHolder) {
        // Stops the timer when the holder is recycled, so it does not keep updating a view that
        // another model now binds.
        disposable.dispose()
        super.unbind(holder)
    }


    private fun AccessDeviceLiveItemBinding.loadImage(mOnline: Boolean, url: String?) {
        // The URL is appended to the proxy prefix as is, so it must start with its own path
        // separator. Both callers pass it only after a non-empty check.
        ImageLoaderManager.getInstance().uniFiLoad("/proxy/access$url")
            .let {
                if (!mOnline) it.blurTransformation() else it
            }
            .placeholder(R.drawable.uum_door_live_bg)
            .error(R.drawable.uum_door_live_bg)
            .noFade()
            .into(ivBackground)
    }

}
