/*
 * Shows a bottom sheet for users who lost MFA access, with close and cancel buttons that dismiss
 * it and a button that opens an account creation page through openUrl. The description comes from
 * a format string with the account name inserted and shown in bold.
 */
package com.ui.app.ui.login.mfav2.sheet

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.ui.access.app.R
import com.ui.app.databinding.UlpSheetMfaLostAccessBinding
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding

class MfaLostAccessSheet :
    MvRxBottomSheetFragmentWithBinding<UlpSheetMfaLostAccessBinding>() {

    override fun getPeekHeight(): Int = 450.dp

    override fun isFullScreen(): Boolean = false

    override fun isSheetAlwaysExpanded(): Boolean = true

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpSheetMfaLostAccessBinding = UlpSheetMfaLostAccessBinding.inflate(inflater,
        container, false)

    override fun onViewCreated(binding: UlpSheetMfaLostAccessBinding, savedInstanceState: Bundle?) = with(binding) {
        mfaLostAccessClose.setOnClickListener {
            dismiss()
        }

        mfaLostAccessCancel.setOnClickListener {
            dismiss()
        }

        mfaLostAccessCreate.setOnClickListener {
            // Opens the page outside the app and leaves the sheet open.
            requireContext().openUrl("https://accounts.example/register")
        }

        // The account name fills the placeholder of the description string and is the part drawn
        // in bold.
        mfaLostAccessDescription.text = formatSubtitle(
            R.string.mfa_lost_access_description,
            getString(R.string.ui_sso_account)
        )
    }


    /**
     * Formats the string, then bolds the first occurrence of the inserted text. For example,
     * format "Use your %s" with "X" gives "Use your X"; indexOf returns 9, so the bold span covers
     * 9 to 10.
     */
    private fun formatSubtitle(@StringRes res: Int, text: String): SpannableString {
        val subtitle = String.format(getString(res), text)
        val spannable = SpannableString(subtitle)
        val startIndex = subtitle.indexOf(text)
        // SPAN_INCLUSIVE_INCLUSIVE also bolds text inserted at either edge of the span later.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            startIndex + text.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannable
    }

    override fun invalidate(binding: UlpSheetMfaLostAccessBinding) {
        // nothing to invalidate
    }

    /**
     * Unlike MfaBottomSheet, this sheet has no injected dependencies.
     */
    override fun initInjector() {
        // nothing to inject
    }
}
