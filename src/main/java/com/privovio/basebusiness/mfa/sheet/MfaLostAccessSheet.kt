/*
 * Shows a second bottom sheet about lost access to the authenticator account. Close and cancel
 * both dismiss it, and the create button hands a fixed registration address to openUrl. The
 * description is a formatted string with the account name inserted in bold.
 */
package com.privovio.basebusiness.mfa.sheet

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UlpSheetMfaLostAccessBinding
import com.privovio.basebusiness.extensions.getBehavior
import com.privovio.basebusiness.extensions.lifecycleBinding
import com.privovio.basebusiness.extensions.openUrl

internal class MfaLostAccessSheet : BottomSheetDialogFragment() {
    private var binding: UlpSheetMfaLostAccessBinding by lifecycleBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UlpSheetMfaLostAccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full-screen peek height, the same as the parent sheet.
        getBehavior().peekHeight = Resources.getSystem().displayMetrics.heightPixels

        binding.mfaLostAccessClose.setOnClickListener { dismiss() }
        binding.mfaLostAccessCancel.setOnClickListener { dismiss() }
        binding.mfaLostAccessCreate.setOnClickListener {
            requireContext().openUrl("https://account.vendor.example/register")
        }

        // The account label comes from resources, so it follows the device language.
        binding.mfaLostAccessDescription.text = formatSubtitle(
            res = R.string.mfa_lost_access_description,
            text = getString(R.string.ui_sso_account),
        )
    }

    /**
     * Formats the template with text, finds the first occurrence of text in the result, and makes
     * that range bold. For example, "Sign in with %s" and "X Account" give "Sign in with X
     * Account", with the bold span running from 13 to 22.
     */
    private fun formatSubtitle(@StringRes res: Int, text: String): SpannableString {
        // Inserts the text into the formatted string and shows it in bold.
        val value = String.format(getString(res), text)
        return SpannableString(value).apply {
            val key = value.indexOf(text)
            setSpan(StyleSpan(Typeface.BOLD), key, key + text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }
}
