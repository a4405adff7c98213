/*
 * An Epoxy row that shows one console: its name, online or offline state, model image, whether it
 * is a local login or an invitation, and a background shaped by its position in its group. bind()
 * reads every attribute set by the controller, derives isOnline from the controller state, and
 * uses contextByUiMode (or the root's context) for every colour and drawable, so a UI-mode change
 * only needs a new context. The row registers with the shared swipe item manager so the controller
 * can close it, although swiping is turned off.
 */
package com.ui.app.ui.main.sidemenu

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.app.R
import com.ui.app.databinding.UlpConsoleDeviceItemBinding
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.library.epoxy.EpoxySwipeItemManagerImpl
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.library.utils.TimeUtils

abstract class ConsoleModel : ViewBindingEpoxyModelWithHolder<UlpConsoleDeviceItemBinding>() {

    override fun getDefaultLayout(): Int = R.layout.ulp_console_device_item

    /**
     * Position within its own group, together with size; the default of -1 matches neither the
     * first nor the last row.
     */
    @EpoxyAttribute
    var index: Int = -1

    @EpoxyAttribute
    var hideDivider: Boolean = false

    var showArrow: Boolean = false
        private set

    @EpoxyAttribute
    var size: Int = 0

    @EpoxyAttribute
    var contextByUiMode: Context? = null

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var local: Boolean = false

    /**
     * DoNotHash attributes are left out of Epoxy's change detection, so a new listener or
     * controller object alone does not cause a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var controllerInfo: ControllerInfo

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var clickListener: () -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var forgetClickListener: () -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var itemManagerImpl: EpoxySwipeItemManagerImpl

    override fun UlpConsoleDeviceItemBinding.bind() {
        val isOnline = controllerInfo.state == ControllerInfo.State.ONLINE
        // Offline rows are disabled and drawn at half opacity below.
        content.isEnabled = isOnline
        content.setOnClickListener {
            clickListener.invoke()
        }
        val ctx = contextByUiMode ?: root.context
        // The name is set on the next message-loop pass, while its visibility is set at once from
        // the same value.
        tvName.post {
            tvName.text = controllerInfo.name
        }
        tvName.isVisible = !controllerInfo.name.isNullOrEmpty()
        ivState.setImageDrawable(ContextCompat.getDrawable(ctx, if (isOnline) R.drawable.icon_device_online else R.drawable.icon_device_offline))
        ivState.isVisible = !local
        tvLocal.isVisible = local
        ivDevice.setImageResource(controllerInfo.consoleDrawable)
        content.alpha = if (isOnline) 1.0f else 0.5f

        when {
            isOnline -> {
                tvIp.text = controllerInfo.consoleNameAbbrev
                tvIp.setTextColor(ContextCompat.getColor(ctx, R.color.neutral8))
                tvIp.isVisible = true
            }

            else -> {
                // Offline rows show the date of the last connection-state change, formatted with
                // the locale's year/month/day pattern, instead of the abbreviated name.
                tvIp.text = ctx.getString(
                    R.string.uum_since_time,
                    TimeUtils.millis2String(
                        controllerInfo.lastConnectionStateChange,
                        DateFormatHelper.YEAR_MONTH_DAY_SLASH_FORMAT(ctx)
                    )
                )
                tvIp.setTextColor(ContextCompat.getColor(ctx, R.color.uum2_text_73))
                tvIp.isVisible = true
            }
        }
        divider.isVisible = !hideDivider
        ivArrow.isVisible = showArrow
        tvOffline.isVisible = !isOnline
        // The invited tag appears only for consoles the user does not own, and never in local
        // login.
        tvInvited.isVisible = !controllerInfo.owner && !local

        // Example: index 0 of size 3 with selected gives the selected top background; size 1
        // always gives the fully rounded one, even when selected; index 2 of size 3 gives the
        // bottom background.
        val background = when (index) {
            0 -> {
                when {
                    size == 1 -> R.drawable.bg_round_item
                    selected -> R.drawable.bg_round_top_item_selected
                    else -> R.drawable.bg_round_top_item
                }
            }

            size - 1 -> if (selected) R.drawable.bg_round_bottom_item_selected else R.drawable.bg_round_bottom_item
            else -> if (selected) R.drawable.bg_round_mid_item_selected else R.drawable.bg_round_mid_item
        }
        root.background = ContextCompat.getDrawable(ctx, background)
        tvName.setTextColor(ContextCompat.getColor(ctx, R.color.uum2_text_primary))
        tvLocal.setTextColor(ContextCompat.getColor(ctx, R.color.green6))
        tvInvited.setTextColor(ContextCompat.getColor(ctx, R.color.uiBlue6))
        tvOffline.setTextColor(ContextCompat.getColor(ctx, R.color.uum2_text_73))
        tvInvited.background = ContextCompat.getDrawable(ctx, R.drawable.bg_console_invited)
        tvLocal.background = ContextCompat.getDrawable(ctx, R.drawable.unifi_green_stroke_text_bg)
        ivArrow.background = ContextCompat.getDrawable(ctx, R.drawable.uum_arrow)
        divider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.divider))

        llForget.setOnClickListener {
            forgetClickListener.invoke()
        }
        // Swiping is turned off, so the forget area cannot be revealed by swiping in this row.
        swipeLayout.isSwipeEnabled = false
        // Registers this row's root under its model id with the manager that the controller closes
        // after each build.
        itemManagerImpl.bind(root, id())
    }
}
