/*
 * Shows a terms screen that the user must accept before continuing. The title comes from a string
 * resource and gets an early-access suffix when the launch args ask for it. The agreement sentence
 * is built from a format string, and three labels inside it become tappable spans that each open a
 * web page. Confirm stays disabled until the user ticks the checkbox, and it then finishes with
 * RESULT_OK so the caller knows the terms were accepted.
 */
package com.ui.access.ui.device.configure.face

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceFaceUnlockTermBinding
import com.ui.access.inject.AccessInjector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.args

class DeviceFaceUnlockTermActivity : MvRxActivityWithBinding<AccessDeviceFaceUnlockTermBinding>() {

    /**
     * Launch arguments; only showFaceEarlyAccessLabel is read here.
     */
    val args: FaceUnlockTermArgs by args()

    override fun createBinding(inflater: LayoutInflater): AccessDeviceFaceUnlockTermBinding =
        AccessDeviceFaceUnlockTermBinding.inflate(inflater)

    override fun shouldMakeStatusBarIconDark(): Boolean = ViewUtilsK.isIconDark(this)

    override fun initInjector() = AccessInjector.inject(this)

    /**
     * Left empty: the screen has no state-driven UI, so everything is set up once in onCreate.
     */
    override fun invalidate(binding: AccessDeviceFaceUnlockTermBinding) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBuilder = StringBuilder(getString(R.string.uum_face_unlock_term_title))
        // For example, a title "T" becomes "T (E)", where E is the early-access string.
        if (args.showFaceEarlyAccessLabel) {
            titleBuilder.append(" (" + getString(R.string.uum_early_access) + ")")
        }
        binding.uiToolbarView.init(title = titleBuilder.toString(), onBackClick = {
            finish()
        })

        // The three labels are substituted into the agree string, and each span below finds its
        // label again with indexOf.
        val termText =
            getString(R.string.uum_face_unlock_term_agree, getString(R.string.uum_terms_conditions), getString(R.string.uum_privacy_policy), getString(R.string.uum_face_unlock_term_end_user_license))
        val content = SpannableString(termText)

        val termsContent = getString(R.string.uum_terms_conditions)
        // The span covers the first occurrence of the label, so the formatted text must contain
        // it. If the label appears twice, only the first occurrence is linked.
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl("https://www.vendor.example/legal/termsofservice")
            }

            // Drops the default underline and tints the label blue, so the link reads as coloured
            // text.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@DeviceFaceUnlockTermActivity, R.color.uiBlue6)
            }
        }, content.indexOf(termsContent), content.indexOf(termsContent) + termsContent.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val privacyPolicyContent = getString(R.string.uum_privacy_policy)
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl("https://www.vendor.example/legal/privacypolicy")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@DeviceFaceUnlockTermActivity, R.color.uiBlue6)
            }
        }, content.indexOf(privacyPolicyContent), content.indexOf(privacyPolicyContent) + privacyPolicyContent.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


        val endUserLicenseContent = getString(R.string.uum_face_unlock_term_end_user_license)
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl("https://www.vendor.example/eula")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@DeviceFaceUnlockTermActivity, R.color.uiBlue6)
            }
        }, content.indexOf(endUserLicenseContent), content.indexOf(endUserLicenseContent) + endUserLicenseContent.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.tvAgree.text = content
        // Without a LinkMovementMethod, taps never reach the ClickableSpan onClick handlers, and
        // the links only render.
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()

        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            binding.tvConfirm.setClickEnable(isChecked)
        }

        binding.tvConfirm.setOnClickListener {
            // Leaving through the toolbar back button instead finishes without setting a result,
            // so the caller sees the default cancelled result.
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Confirm starts disabled and is enabled only by a user tick on the checkbox.
        binding.tvConfirm.setClickEnable(false)
    }

}
