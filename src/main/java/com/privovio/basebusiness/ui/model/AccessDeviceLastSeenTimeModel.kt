/*
 * Shows how long ago a device was last seen, as an Epoxy row. Each bind sets the title, stops any
 * ticker left from the previous bind, then picks one of three cases. A time within the last day
 * starts a one-second ticker that rewrites the text. An older time is written once. A null time
 * shows "-". unbind stops the ticker so a recycled view is not updated for an old model.
 */
package com.privovio.basebusiness.ui.model

import android.annotation.SuppressLint
import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UlpAccessDeviceDetailUpTimeItemBinding
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.library.epoxy.ViewBindingHolder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

abstract class AccessDeviceLastSeenTimeModel :
    ComponentViewBindingModel<UlpAccessDeviceDetailUpTimeItemBinding>() {

    /**
     * Starts as already disposed, so the first dispose() in bind does nothing.
     */
    private var disposable: Disposable = Disposables.disposed()

    @EpoxyAttribute
    var time: Long? = null

    override fun getDefaultLayout(): Int = R.layout.ulp_access_device_detail_up_time_item

    @SuppressLint("SetTextI18n")
    override fun UlpAccessDeviceDetailUpTimeItemBinding.bind() {
        autoComponentBind(root, divider)
        val context = root.context
        tvTitle.text = context.getString(R.string.uum_device_last_seen)
        // Stopping the old ticker first keeps two subscriptions from writing into the same reused
        // view.
        disposable.dispose()
        if (time != null) {
            // Within the last day the text is refreshed every second
            if (System.currentTimeMillis() - time!! < 24 * 3600 * 1000L) {
                // The interval has zero initial delay, so the text is filled at once and then
                // every second.
                disposable = Observable
                    .interval(0, 1, TimeUnit.SECONDS)
                    .scheduler()
                    .subscribe({
                        tvInfo.text =
                            TimeZoneHelper.getLastSeenTimeStringByNow(context, time!!)
                    }, {
                        tvInfo.text = "-"
                    })
            } else {
                // Here time is compared against currentTimeMillis, so it is read as epoch
                // milliseconds; older than 86,400,000 ms means the text is not refreshed.
                tvInfo.text = TimeZoneHelper.getLastSeenTimeStringByNow(context, time!!)
            }
        } else {
            tvInfo.text = "-"
        }
    }

    override fun unbind(holder: ViewBindingHolder) {
        disposable.dispose()
        super.unbind(holder)
    }
}
