/*
 * Shows a device's uptime as a live "Xd Xh Xm Xs" string, as an Epoxy row. On bind, when the
 * device is online and time is set, it turns time (epoch seconds) into elapsed seconds. It then
 * starts a one-second interval that adds one second to that count, formats it and writes it into
 * the view. In every other case it shows "-". The disposable links bind and unbind, so the ticker
 * lives only while the view is bound.
 */
package com.privovio.basebusiness.ui.model

import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UlpAccessDeviceDetailUpTimeItemBinding
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.library.epoxy.ViewBindingHolder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

abstract class AccessDeviceUpTimeModel : ComponentViewBindingModel<UlpAccessDeviceDetailUpTimeItemBinding>() {

    private var disposable: Disposable = Disposables.disposed()

    @EpoxyAttribute
    var time: Long? = null

    @EpoxyAttribute
    var online: Boolean = false

    /**
     * Elapsed seconds, recomputed on each bind and advanced by one on each tick inside map.
     */
    private var differentTime = 0L

    override fun getDefaultLayout(): Int = R.layout.ulp_access_device_detail_up_time_item

    override fun UlpAccessDeviceDetailUpTimeItemBinding.bind() {
        autoComponentBind(root, divider)

        val context = root.context
        tvTitle.text = context.getString(R.string.uum_device_uptime)

        disposable.dispose()
        if (online && time != null) {
            // Seconds elapsed since the device came up
            differentTime = (System.currentTimeMillis() / 1000) - time!!
            var days = 0L
            var hours = 0L
            var minute = 0L
            var second = 0L
            // One builder is reused and emitted on every tick; it is cleared at the start of each
            // tick.
            val sb = StringBuilder()
            disposable = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .map {
                    sb.clear()
                    // Incremented before formatting, so the first emission (zero delay) already
                    // shows one second more than the computed elapsed time.
                    differentTime += 1
                    // Example: 90061 s gives days 1, hours 25 % 24 = 1, minutes 1501 % 60 = 1,
                    // seconds 1, giving "1d 1h 1m 1s".
                    days = TimeUnit.SECONDS.toDays(differentTime)
                    hours = TimeUnit.SECONDS.toHours(differentTime) % 24
                    minute = TimeUnit.SECONDS.toMinutes(differentTime) % 60
                    second = differentTime % 60
                    // Zero days or hours are left out, but minutes and seconds always appear, e.g.
                    // 65 s gives "1m 5s".
                    if (days != 0L) {
                        sb.append(days).append("d ")
                    }
                    if (hours != 0L) {
                        sb.append(hours).append("h ")
                    }
                    sb.append(minute).append("m ").append(second).append("s")
                    sb
                }
                .scheduler()
                .subscribe({
                    tvInfo.text = it
                }, {
                    // An error in the stream shows "-" and ends the ticker.
                    tvInfo.text = "-"
                })
        } else {
            tvInfo.text = "-"
        }
    }

    override fun unbind(holder: ViewBindingHolder) {
        // Stops the ticker before the holder is released.
        disposable.dispose()
        super.unbind(holder)
    }
}
