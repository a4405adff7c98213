/*
 * Builds a list row showing two tips, each a formatted string with its short label rendered in
 * bold. For each tip, the label string is fetched first and passed into the longer tip string,
 * then the label's position inside the result decides where the bold span goes.
 */
package com.ui.access.ui.device.details.model

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceUltraModeItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class UltraModeTipModel: ViewBindingEpoxyModelWithHolder<AccessDeviceUltraModeItemBinding>() {
	override fun AccessDeviceUltraModeItemBinding.bind() {
		val context = root.context
		val tip1 = context.getString(R.string.uum_mode_unlock_door)
		// The label is fed in as the format argument, so the label text must appear in the
		// formatted string for indexOf to find it.
		val s = context.getString(R.string.uum_mode_unlock_door_tip, tip1)
		val spannableString = SpannableString(s)
		// The bold span covers the first match of the label, e.g. "Unlock Door" at index 4 gives
		// span 4..15.
		spannableString.setSpan(StyleSpan(Typeface.BOLD), spannableString.indexOf(tip1), spannableString.indexOf(tip1) + tip1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		tvTip1.text = spannableString
		// LinkMovementMethod lets any clickable spans in this text react to taps.
		tvTip1.movementMethod = LinkMovementMethod.getInstance()
		val tip2 = context.getString(R.string.uum_mode_monitor_door_position)
		val s2 = context.getString(R.string.uum_mode_monitor_door_position_tip, tip2)
		val spannableString2 = SpannableString(s2)
		spannableString2.setSpan(StyleSpan(Typeface.BOLD), spannableString2.indexOf(tip2), spannableString2.indexOf(tip2) + tip2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		tvTip2.text = spannableString2
		tvTip2.movementMethod = LinkMovementMethod.getInstance()
	}

	override fun getDefaultLayout(): Int {
		return R.layout.access_device_ultra_mode_item
	}
}
