/*
 * Renders one terminal group of a hub gate's wiring as a title plus a row of relay icons, one icon
 * per terminal, each on or off according to a boolean in HubGateWiringState. Each public refresh
 * method sets its own title and picks its own terminal fields. It then clears the relay row,
 * toggles the selection background, appends icons through refreshRelayState in a fixed order and
 * replaces the root click listener. Because every refresh clears the row first, the same view can
 * be redrawn or reused for another group without icons piling up. Title color, alpha, tip
 * visibility and the warning icon are only set by some methods, so they carry over when a view
 * switches groups.
 */
package com.ui.access.ui.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ui.access.databinding.AccessHubGateTerminalItemLayoutBinding
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.getDp
import com.privovio.data.models.device.HubGateWiringState
import androidx.core.content.ContextCompat

class HubGateTerminalSimpleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init; every refresh method reads and writes the layout through it.
     */
    private val viewBinding: AccessHubGateTerminalItemLayoutBinding

    /**
     * The static inflate(LayoutInflater, ViewGroup, boolean) is found by name at runtime, so
     * construction throws if that signature is missing; Boolean::class.java resolves to the
     * primitive boolean type it expects.
     */
    init {
        // Inflates the binding reflectively and attaches it to this view
        viewBinding = AccessHubGateTerminalItemLayoutBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, LayoutInflater.from(context), this, true) as AccessHubGateTerminalItemLayoutBinding
    }

    /**
     * Icons are drawn in groups: button pos/neg, DPS pos/neg, then outputs 1 and 2 as NO, COM, NC.
     * That gives ten icons with start margins 0, 1, 4, 1, 4, 1, 1, 4, 1, 1 dp.
     */
    fun refreshGateRelay(
        hubGateWiringState: HubGateWiringState,
        isSelect: Boolean = false,
        gateDoorName: String="",
        clickListener: (() -> Unit)? = null
    ) {
        viewBinding.tvDoor.text = context?.getString(R.string.uum_gate)
        viewBinding.tvDoorTip.text = gateDoorName
        // An empty name hides the tip entirely instead of leaving a blank line.
        viewBinding.tvDoorTip.visibility =
            if (gateDoorName.isNotEmpty()) View.VISIBLE else View.GONE
        // Clearing first keeps a repeated refresh from appending a second set of icons.
        viewBinding.relayLineLayout.removeAllViews()
        viewBinding.bgSelected.isVisible = isSelect

        // The first icon gets no margin so it sits at the row start, and each later group leader
        // gets 4dp to set the groups apart.
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateBtnPos, 0)
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateBtnNeg)

        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateDpsPos, getDp(4))
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateDpsNeg)

        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateOp1No, getDp(4))
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateOp1Com)
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateOp1Nc)
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateOp2No, getDp(4))
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateOp2Com)
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateOp2Nc)

        // This replaces any earlier listener; a null clickListener still leaves the root
        // clickable, but a tap does nothing.
        viewBinding.root.setOnClickListener {
            clickListener?.invoke()
        }

    }

    /**
     * Same pattern as the gate layout but over side-door fields: button pair, DPS pair, then lock
     * NO, COM, NC, seven icons in all.
     */
    fun refreshSiteDoorRelay(
        hubGateWiringState: HubGateWiringState,
        isSelect: Boolean = false,
        sideDoorName: String="",
        clickListener: (() -> Unit)? = null
    ) {
        viewBinding.tvDoor.text = context?.getString(R.string.uum_side_door)
        viewBinding.tvDoorTip.text = sideDoorName
        viewBinding.tvDoorTip.visibility =
            if (sideDoorName.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.relayLineLayout.removeAllViews()
        viewBinding.bgSelected.isVisible = isSelect

        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateDoorBtnPos, 0)
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateDoorBtnNeg)

        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateDoorDpsPos, getDp(4))
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateDoorDpsNeg)

        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateDoorLockNo, getDp(4))
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateDoorLockCom)
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateDoorLockNc)
        viewBinding.root.setOnClickListener {
            clickListener?.invoke()
        }
    }

    /**
     * Only this method sets the title alpha and the warning icon; it does not touch the door tip,
     * so a tip shown earlier stays visible.
     */
    fun refreshEmerRelay(
        hubGateWiringState: HubGateWiringState,
        isSelect: Boolean = false,
        @DrawableRes emerRes: Int? = null,
        @ColorRes emerColor: Int = R.color.uum2_text_neutral8,
        emerAlpha:Float = 1.0f,
        emerResClickListener: View.OnClickListener? = null,
        clickListener: (() -> Unit)? = null
    ) {
        viewBinding.tvDoor.text = context?.getString(R.string.uum_emergency_v2)

        viewBinding.tvDoor.alpha = emerAlpha
        viewBinding.tvDoor.setTextColor(
            ContextCompat.getColor(
                context,
                emerColor
            )
        )

        // When emerRes is null, no drawable or listener is set and the icon is only hidden, so a
        // listener attached earlier stays on it.
        emerRes?.let {
            viewBinding.ivWarn.setOnClickListener(emerResClickListener)
            viewBinding.ivWarn.setImageDrawable(ContextCompat.getDrawable(context, it))
        }
        viewBinding.ivWarn.isVisible = emerRes != null
        viewBinding.relayLineLayout.removeAllViews()
        viewBinding.bgSelected.isVisible = isSelect
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateEmerPos, 0)
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.gateEmerNeg)
        viewBinding.root.setOnClickListener {
            clickListener?.invoke()
        }
    }

    fun refreshSirenRelay(
        hubGateWiringState: HubGateWiringState,
        isSelect: Boolean = false,
        @ColorRes sirenColor: Int = R.color.uum2_text_neutral8,
        clickListener: (() -> Unit)? = null
    ) {
        viewBinding.tvDoor.text = context?.getString(R.string.uum_siren)
        viewBinding.tvDoor.setTextColor(
            ContextCompat.getColor(
                context,
                sirenColor
            )
        )
        // The siren has no name parameter, so the tip is always hidden.
        viewBinding.tvDoorTip.isGone = true
        viewBinding.relayLineLayout.removeAllViews()

        viewBinding.bgSelected.isVisible = isSelect

        // All three calls use the default 1dp margin, so the first icon is not flush with the row
        // start.
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.auxNo)
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.auxCom)
        refreshRelayState(viewBinding.relayLineLayout, hubGateWiringState.auxNc)
        viewBinding.root.setOnClickListener {
            clickListener?.invoke()
        }
    }

    /**
     * Each call adds one new ImageView. The start margin takes effect only if the parent honors
     * LinearLayout parameters, and the default getDp(1) is computed on every call.
     */
    private fun refreshRelayState(
        layout: ViewGroup,
        isLined: Boolean,
        marginStart: Int = getDp(1)
    ) {
        val relayStateIv = ImageView(context)
        relayStateIv.layoutParams =
            LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                this.marginStart = marginStart
            }
        relayStateIv.setImageResource(if (isLined) R.drawable.icon_relay_state_on else R.drawable.icon_relay_state_off)
        layout.addView(relayStateIv)
    }


}
