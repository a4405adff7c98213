/*
 * Shows the face unlock terms screen: a toolbar title, an agreement sentence with three tappable
 * legal links, and a confirm button that the user can only tap after ticking the checkbox. All
 * state and actions go through the view model shared with the host activity. The screen reads that
 * state once when the view is created, and confirming or going back is left to the view model.
 */
package com.ui.app.ui.setting.general.face

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentFaceUnlockTermBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.library.mvrx.MvRxFragmentWithBinding

class FaceUnlockTermFragment :
    MvRxFragmentWithBinding<UlpFragmentFaceUnlockTermBinding>() {

    /**
     * Scoped to the activity, so this fragment shares one instance with the other settings screens
     * and hands navigation to it.
     */
    private val viewModel: SettingAdvanceViewModel by activityViewModel()

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    /**
     * Left empty, so state changes after creation do not redraw anything here, and the toolbar
     * title stays as it was first built.
     */
    override fun invalidate(binding: UlpFragmentFaceUnlockTermBinding) {

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentFaceUnlockTermBinding {
        return UlpFragmentFaceUnlockTermBinding.inflate(inflater)
    }

    override fun onViewCreated(
        binding: UlpFragmentFaceUnlockTermBinding,
        savedInstanceState: Bundle?
    ) {
        // The state is read a single time. A null settings model or a false flag leaves the title
        // without the early access suffix, for example "Title" instead of "Title (Early access)".
        withState(viewModel) {
            buildString {
                append(getString(R.string.uum_face_unlock_term_title))
                if (it.accessSettingModel?.showFaceEarlyAccessLabel == true) {
                    append(" (${getString(R.string.uum_early_access)})")
                }
            }.let {
                binding.uiToolbarView.init(title = it, onBackClick = {
                    viewModel.backPressed()
                })
            }
        }

        val tailored = getString(R.string.uum_terms_conditions)
        val privacy = getString(R.string.uum_privacy_policy)
        val eula = getString(R.string.uum_face_unlock_term_end_user_license)

        // The three link labels are placed into the agreement template. The spans below find each
        // label by its first occurrence in the result, so the formatted text must contain each
        // label exactly as it was inserted.
        val text =
            getString(
                R.string.uum_face_unlock_term_agree,
                tailored,
                privacy,
                eula
            )
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    requireContext().openUrl("https://www.vendor.example/legal/termsofservice")
                }

                // Overrides the default link look: no underline, and the blue theme colour instead
                // of the default link colour.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(requireContext(), R.color.uiBlue6)
                }
            },
            spannableString.indexOf(tailored),
            spannableString.indexOf(tailored) + tailored.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    requireContext().openUrl("https://www.vendor.example/legal/privacypolicy")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(requireContext(), R.color.uiBlue6)
                }
            },
            spannableString.indexOf(privacy),
            spannableString.indexOf(privacy) + privacy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    requireContext().openUrl("https://www.vendor.example/eula")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(requireContext(), R.color.uiBlue6)
                }
            },
            spannableString.indexOf(eula),
            spannableString.indexOf(eula) + eula.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvAgree.text = spannableString
        // Without this movement method, touches on the text never reach the clickable spans'
        // onClick.
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()

        // Only react to changes made by the user, not programmatic ones
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // The confirm button's enabled state follows the checkbox, so unticking it
                // disables confirming again.
                binding.tvConfirm.setClickEnable(isChecked)
            }
        }

        binding.tvConfirm.setOnClickListener {
            viewModel.agreeFaceUnlockTerm()
        }
        // Confirming starts out disabled until the user ticks the checkbox.
        binding.tvConfirm.setClickEnable(false)
    }
}
