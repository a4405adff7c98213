/*
 * Epoxy model for the card-reading status row, which shows either a retry panel or a reading panel
 * with an animated device background. Epoxy generates a builder from this abstract class, and the
 * controller sets the attributes; bind then picks the panel from showRetry, colors the tip from
 * showRedTip and routes the retry button to clickListener.
 */
package com.privovio.identification.ui.register.read.batch

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.identification.R
import com.privovio.library.epoxy.KotlinEpoxyHolder

abstract class CardReadStateModel : EpoxyModelWithHolder<CardReadStateModel.Holder>() {

    @EpoxyAttribute
    var device: Device? = null

    @EpoxyAttribute
    var time: Long = 0

    /**
     * DoNotHash stops a new lambda from making the model count as changed, so such a rebuild does
     * not rebind; clickListener must be set before the retry button is tapped.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var clickListener: () -> Unit

    @EpoxyAttribute
    var showRetry: Boolean = false

    var showRedTip: Boolean = false
        private set

    private var animationDrawable: AnimationDrawable? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        val context = holder.itemView.context!!
        // Retry mode hides the reading panel and stops its frame animation while it is out of
        // sight.
        if (showRetry) {
            holder.retryLayout.isVisible = true
            holder.readLayout.isVisible = false
            (holder.ivDevice.background as? AnimationDrawable)?.stop()
        } else {
            holder.retryLayout.isVisible = false
            holder.readLayout.isVisible = true
            holder.ivDevice.background =
                DeviceHelper.getDeviceReadCardBg(context, device)
            // The cast needs getDeviceReadCardBg to return an AnimationDrawable, or it throws
            // ClassCastException.
            animationDrawable = (holder.ivDevice.background as AnimationDrawable)
            animationDrawable?.start()
        }

        if (showRedTip){
            holder.tvTip.setTextColor(Color.parseColor("#d0021b"))
        }else{
            holder.tvTip.setTextColor(Color.parseColor("#333543"))
        }

        // The listener is reattached on every bind, so a tap reaches the clickListener of the
        // model bound at that moment.
        holder.tvRetry.setOnClickListener {
            clickListener.invoke()
        }

    }

    class Holder : KotlinEpoxyHolder() {
        val readLayout by bind<LinearLayout>(R.id.readLayout)
        val retryLayout by bind<LinearLayout>(R.id.retryLayout)
        private val tvDesc by bind<TextView>(R.id.tvDesc)
        val ivDevice by bind<ImageView>(R.id.ivDevice)
        val tvRetry by bind<TextView>(R.id.tvRetry)
        val tvTip by bind<TextView>(R.id.tvTip)

    }

    override fun getDefaultLayout(): Int {
        return R.layout.identification_read_card_state_item
    }
}
