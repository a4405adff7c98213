/*
 * Binds four text fields of a settings header and wires the notes and ticket labels to optional
 * callbacks.
 */
package com.ui.app.ui.setting.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpSetttingsTitleItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class SettingsTitleModel : ViewBindingEpoxyModelWithHolder<UlpSetttingsTitleItemBinding>() {

    /**
     * All four strings are lateinit, so each must be set before bind, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var accessTip: String

    @EpoxyAttribute
    lateinit var unifiOsTip: String

    @EpoxyAttribute
    lateinit var note: String

    @EpoxyAttribute
    lateinit var ticket: String

    @EpoxyAttribute
    var noteOnClicked: (() -> Unit)? = null

    @EpoxyAttribute
    var ticketOnClicked: (() -> Unit)? = null

    override fun UlpSetttingsTitleItemBinding.bind() {
        tvAccess.text = accessTip
        tvUniFiOs.text = unifiOsTip
        tvNotes.text = note
        tvTicket.text = ticket
        // Listeners are reattached on every bind and call the current callbacks; a null callback
        // makes the tap do nothing.
        tvNotes.setOnClickListener {
            noteOnClicked?.invoke()
        }
        tvTicket.setOnClickListener {
            ticketOnClicked?.invoke()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.ulp_setttings_title_item
}
