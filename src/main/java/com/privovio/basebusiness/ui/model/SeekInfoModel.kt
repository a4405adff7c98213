/*
 * Epoxy list row that shows a title, an info text and a seek bar, with an optional tip icon and an
 * optional distance section. The attributes are copied onto the Holder's views in bind. The seek
 * bar reports user drags back through the Callback, which also gets the info TextView so the
 * caller can rewrite it while the bar moves. editEnable decides both whether the bar accepts
 * touches and whether the info text and bar are dimmed to half alpha.
 */
package com.privovio.basebusiness.ui.model

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatSeekBar

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.R
import com.privovio.library.epoxy.KotlinEpoxyHolder

@EpoxyModelClass
abstract class SeekInfoModel : EpoxyModelWithHolder<SeekInfoModel.Holder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var info: String

    /**
     * Null hides the tip icon; any other value is drawn in ivTip and makes tipListener its click
     * handler.
     */
    @EpoxyAttribute
    @DrawableRes
    var tipRes: Int? = null

    @EpoxyAttribute
    var tipListener: View.OnClickListener? = null

    @EpoxyAttribute
    var progress: Int = 0

    @EpoxyAttribute
    @DrawableRes
    var layoutBg: Int? = null

    @EpoxyAttribute
    var seekMax: Int = 100

    @EpoxyAttribute
    var editEnable: Boolean = false

    /**
     * True hides the divider; false, the default, shows it.
     */
    @EpoxyAttribute
    var hintDivider: Boolean = false

    @EpoxyAttribute
    var halfAlphaTitle: Boolean = false

    @EpoxyAttribute
    var showDistance: Boolean = false

    @EpoxyAttribute
    var callback: Callback? = null

    override fun getDefaultLayout(): Int = R.layout.uum_device_detail_seek_info_item

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Cleared first so that setting max and progress below does not fire the listener left
        // from an earlier bind into a stale callback.
        holder.seekBar.setOnSeekBarChangeListener(null)
        // Max is set before progress so the new progress is not clamped by the old max: with an
        // old max of 100, a seekMax of 200 and a progress of 150, setting progress first would
        // leave it at 100.
        holder.seekBar.max = seekMax
        holder.seekBar.progress = progress
        holder.distanceLayout.setVisibility(if (showDistance) View.VISIBLE else View.GONE)
        holder.tvTitle.setText(title)
        holder.tvTitle.setAlpha(if (halfAlphaTitle) 0.5f else 1f)
        holder.tvInfo.setText(info)
        holder.tvInfo.alpha = if (editEnable) 1f else 0.5f
        holder.seekBar.alpha = if (editEnable) 1f else 0.5f
        holder.divider.visibility = if (hintDivider) View.GONE else View.VISIBLE
        holder.seekBar.isEnabled = editEnable
        holder.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                callback?.onProgressChanged(progress, fromUser, holder.tvInfo)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Reports the final position once the drag ends; a null bar reports 0.
                callback?.onStopTrackingTouch(seekBar?.progress ?: 0)
            }

        })
        holder.itemView.apply {
            // A null layoutBg falls back to the white rectangle item background.
            setBackgroundResource(layoutBg ?: R.drawable.bg_rectangle_white_item)
        }
        if (tipRes == null) {
            holder.ivTip.visibility = View.GONE
        } else {
            holder.ivTip.setImageResource(tipRes ?: 0)
            holder.ivTip.visibility = View.VISIBLE
            holder.ivTip.setOnClickListener(tipListener)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val tvTitle by bind<TextView>(R.id.tvTitle)
        val ivTip by bind<ImageView>(R.id.ivTip)
        val tvInfo by bind<TextView>(R.id.tvInfo)
        val seekBar by bind<AppCompatSeekBar>(R.id.seekBar)
        val divider by bind<View>(R.id.divider)
        val distanceLayout by bind<View>(R.id.distanceLayout)
    }

    interface Callback {
        fun onProgressChanged(progress: Int, fromUser: Boolean, tvInfo: TextView)
        fun onStopTrackingTouch(progress: Int)
    }

    /**
     * No-op implementation so callers override only the events they need.
     */
    open class SimpleCallback: Callback {
        override fun onProgressChanged(progress: Int, fromUser: Boolean, tvInfo: TextView) {
        }

        override fun onStopTrackingTouch(progress: Int) {
        }
    }

}
