/*
 * Epoxy model that renders one controller row in the list, styled by the controller's online
 * state, whether it is local and its position in the list. The list building code supplies the
 * controller data, the two click callbacks and the position values as attributes. bind then writes
 * them onto the views cached by the Holder. Because Epoxy reuses holders, bind resets every view
 * property it touches on each call.
 */
package com.ui.app.ui.controller.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import com.ui.access.app.R
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.library.epoxy.KotlinEpoxyHolder
import com.privovio.library.utils.TimeUtils

abstract class ControllerModel : EpoxyModelWithHolder<ControllerModel.Holder>() {

    /**
     * controllerInfo and both listeners are lateinit, so the code that builds the model must set
     * all three before bind runs, or it throws.
     */
    @EpoxyAttribute
    lateinit var controllerInfo: ControllerInfo

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    @EpoxyAttribute
    lateinit var forgotClickListener: () -> Unit

    @EpoxyAttribute
    var showDivider: Boolean = false

    @EpoxyAttribute
    var local: Boolean = false

    /**
     * With the defaults index -1 and itemCount 0, index equals itemCount - 1, so the row gets the
     * bottom-rounded background.
     */
    @EpoxyAttribute
    var index: Int = -1

    @EpoxyAttribute
    var itemCount: Int = 0

    @EpoxyAttribute
    var supportSwipeDelete: Boolean = true

    override fun bind(holder: Holder) {
        super.bind(holder)
        val online = controllerInfo.state == ControllerInfo.State.ONLINE
        val context = holder.itemView.context


        // Offline rows are disabled, so taps on them do not reach clickListener, and they are
        // drawn at half opacity.
        holder.content.isEnabled = online
        holder.content.alpha = if (online) 1.0f else 0.5f
        holder.content.setOnClickListener {
            clickListener.invoke()
        }

        holder.llForget.setOnClickListener {
            forgotClickListener.invoke()
        }
        // The holder may come from a row that was left swiped open, so it is closed before it is
        // reused.
        holder.swipeLayout.close()
        // Local controllers can never be swiped, whatever supportSwipeDelete says.
        holder.swipeLayout.isSwipeEnabled = !local && supportSwipeDelete
        holder.ivStatus.isVisible = !local
        holder.tvLocal.isVisible = local


        holder.tvName.text = controllerInfo.name
        holder.ivController.setImageResource(controllerInfo.consoleDrawable)
        if (online) {
            holder.ivStatus.setImageResource(R.drawable.icon_device_online)
        } else {
            holder.ivStatus.setImageResource(R.drawable.icon_device_offline)
        }

        if (online) {
            holder.tvIp.text = controllerInfo.consoleNameAbbrev
            holder.tvIp.setTextColor(ContextCompat.getColor(context, R.color.neutral8))
            holder.tvIp.isVisible = true
        } else {
            // When the controller is offline, tvIp shows a "since" date built from
            // lastConnectionStateChange in the year/month/day pattern, not the console
            // abbreviation.
            holder.tvIp.text = context.getString(
                R.string.uum_since_time,
                TimeUtils.millis2String(
                    (controllerInfo.lastConnectionStateChange),
                    DateFormatHelper.YEAR_MONTH_DAY_SLASH_FORMAT.invoke(context)
                )
            )
            holder.tvIp.isVisible = true
        }

        holder.ivArrow.isVisible = online
        holder.tvOffline.isVisible = !online
        // The invited label marks controllers the user does not own, and it is never shown for
        // local ones.
        holder.tvInvited.isVisible = !controllerInfo.owner && !local

        holder.divider.isVisible = showDivider

        // Rounded corners depend on the item's position in the list
        when (index) {
            // Branches are checked in order, so a single row (index 0, itemCount 1) is fully
            // rounded before the bottom case is reached. With itemCount 3, index 0 is top, 1 is
            // mid and 2 is bottom.
            0 -> {
                if (itemCount == 1) {
                    holder.content.setBackgroundResource(R.drawable.bg_round_item)
                } else {
                    holder.content.setBackgroundResource(R.drawable.bg_round_top_item)
                }
            }
            itemCount - 1 -> {
                holder.content.setBackgroundResource(R.drawable.bg_round_bottom_item)
            }
            else -> {
                holder.content.setBackgroundResource(R.drawable.bg_round_mid_item)
            }
        }
    }

    /**
     * The holder caches the row's views, each looked up by its id in the item layout.
     */
    class Holder : KotlinEpoxyHolder() {
        val tvName by bind<TextView>(R.id.tvName)
        val tvLocal by bind<TextView>(R.id.tvLocal)
        val tvOffline by bind<TextView>(R.id.tvOffline)
        val tvInvited by bind<TextView>(R.id.tvInvited)
        val ivController by bind<ImageView>(R.id.ivController)
        val ivStatus by bind<ImageView>(R.id.ivStatus)
        val ivArrow by bind<ImageView>(R.id.ivArrow)
        val tvIp by bind<TextView>(R.id.tvIp)
        val llForget by bind<LinearLayout>(R.id.llForget)
        val content by bind<ConstraintLayout>(R.id.content)
        val swipeLayout by bind<SwipeLayout>(R.id.swipeLayout)
        val divider by bind<View>(R.id.divider)
    }

}
