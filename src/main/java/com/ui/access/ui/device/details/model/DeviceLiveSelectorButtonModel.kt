/*
 * Shows a two-option radio selector as an Epoxy item, with button labels supplied through
 * option1Name and option2Name. On bind it checks one button from indexOfSelected and colors the
 * checked label blue and the other neutral. User taps re-color the labels and report the new
 * choice through checkedChangeListener. The model does not write the choice back into
 * indexOfSelected, so the owner must pass the new index in when it rebuilds the model, or the next
 * bind restores the old selection.
 */
package com.ui.access.ui.device.details.model

import androidx.core.content.ContextCompat
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceLiveDeviceSelectorViewBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class DeviceLiveSelectorButtonModel : ViewBindingEpoxyModelWithHolder<AccessDeviceLiveDeviceSelectorViewBinding>() {

    /**
     * Receives true when the first button becomes checked and false when the second does. It fires
     * only for changes that happen after bind has finished.
     */
    var checkedChangeListener: OnCheckedChangeListener? = null

    // 0: option 1 checked, otherwise option 2 checked
    var indexOfSelected: Int = 0

    var option1Name: String? = null

    var option2Name: String? = null


    override fun AccessDeviceLiveDeviceSelectorViewBinding.bind() {
        val holder = this

        holder.rbButton1.text=option1Name
        holder.rbButton2.text=option2Name



        // Any value other than 0, including negative values, selects option 2. The group is told
        // which button to check, and both colors follow option1Checked.
        var option1Checked = indexOfSelected == 0
        // Removing the old listener first stops the check() call below, and any listener left over
        // from a recycled view, from reporting the bound state as if the user had chosen it.
        holder.rgButtons.setOnCheckedChangeListener(null)
        holder.rgButtons.check(if (option1Checked) holder.rbButton1.id else holder.rbButton2.id)

        if (option1Checked) {
            holder.rbButton1.setTextColor(
                ContextCompat.getColor(
                    holder.rbButton1.context,
                    R.color.uiBlue6
                )
            )
            holder.rbButton2.setTextColor(
                ContextCompat.getColor(
                    holder.rbButton1.context,
                    R.color.uum2_text_neutral8
                )
            )
        } else {
            holder.rbButton1.setTextColor(
                ContextCompat.getColor(
                    holder.rbButton1.context,
                    R.color.uum2_text_neutral8
                )
            )
            holder.rbButton2.setTextColor(
                ContextCompat.getColor(
                    holder.rbButton1.context,
                    R.color.uiBlue6
                )
            )
        }

        // The tapped id is compared with the R.id.rbButton1 resource, while bind above uses the
        // view's runtime id. Both refer to the same view only while the layout keeps that id.
        holder.rgButtons.setOnCheckedChangeListener { group, checkedId ->
            option1Checked = checkedId == R.id.rbButton1

            // The owner is notified before the label colors change, so a rebuild triggered by the
            // callback still ends with both labels colored to match the new choice.
            checkedChangeListener?.onCheckedChanged(option1Checked)

            if (option1Checked) {
                holder.rbButton1.setTextColor(
                    ContextCompat.getColor(
                        holder.rbButton1.context,
                        R.color.uiBlue6
                    )
                )
                holder.rbButton2.setTextColor(
                    ContextCompat.getColor(
                        holder.rbButton1.context,
                        R.color.uum2_text_neutral8
                    )
                )
            } else {
                holder.rbButton1.setTextColor(
                    ContextCompat.getColor(
                        holder.rbButton1.context,
                        R.color.uum2_text_neutral8
                    )
                )
                holder.rbButton2.setTextColor(
                    ContextCompat.getColor(
                        holder.rbButton1.context,
                        R.color.uiBlue6
                    )
                )
            }

        }


    }

    override fun getDefaultLayout() = R.layout.access_device_live_device_selector_view

    /**
     * A callback listener for monitoring checked state changes.
     */
    interface OnCheckedChangeListener {
        /**
         * Called when the checked state changes.
         *
         * @param isFirstButtonChecked Whether the selected button is the first (Button 1).
         *
         * `true` if the first button is selected; `false` if the second button is selected.
         */
        fun onCheckedChanged(isFirstButtonChecked: Boolean)
    }


}
