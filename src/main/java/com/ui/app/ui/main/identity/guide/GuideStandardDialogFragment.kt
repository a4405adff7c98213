/*
 * A bottom sheet that asks the user to switch to the standard identity mode. If the scopes
 * validator allows auto-enabling the network server, it shows an agreement line whose terms and
 * privacy parts are coloured and tappable, and the confirm button is enabled only while the
 * checkbox is ticked; otherwise that group is hidden. Confirm routes to "/welcome/standard", and
 * only on success does it notify the callback and dismiss. Cancel and close report to Firebase and
 * notify the callback. The sheet can't be cancelled or dragged, so these buttons are the only way
 * out.
 */
package com.ui.app.ui.main.identity.guide

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentGuideIdentityStandardBinding
import com.ui.app.inject.UlpInjector
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.stat.FirebaseLogHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import com.privovio.router.Router
import com.privovio.router.core.OnCompleteListener
import com.privovio.router.core.UriRequest
import javax.inject.Inject

class GuideStandardDialogFragment : MvRxBottomSheetFragmentWithBinding<UlpFragmentGuideIdentityStandardBinding>(){

    companion object {
        fun create(): GuideStandardDialogFragment {
            return GuideStandardDialogFragment()
        }
    }

    /**
     * Set by the host; while null, confirm, cancel and close still do their own work but notify
     * nobody.
     */
    var callback: Callback? = null

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    interface Callback {
        fun onDismissClicked()
    }

    /**
     * Fills the injected fields; initClickListener reads uniFiScopesValidator, so this must have
     * run before the view is created.
     */
    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun getTheme(): Int {
        return R.style.TranBottomSheet
    }

    override fun getPeekHeight(): Int {
        // Collapsed height is getDp applied to 550.
        return getDp(550)
    }

    /**
     * Left empty, so no view model state is rendered into the binding.
     */
    override fun invalidate(binding: UlpFragmentGuideIdentityStandardBinding) {

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentGuideIdentityStandardBinding {
        return UlpFragmentGuideIdentityStandardBinding.inflate(inflater, container, false)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Queues removal of this fragment before showing it again, for when the same instance
            // is shown more than once; any exception is printed and swallowed, and the sheet is
            // then not shown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return false
    }

    override fun initUi() {
        super.initUi()
        // The cast assumes the dialog is a BottomSheetDialog, and the !! throws if its Material
        // sheet container can't be found.
        val frameLayout = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(frameLayout!!)
        // With dragging off, together with isCancelable = false, the sheet can't be swiped, tapped
        // outside of or backed away from.
        behavior.isDraggable = false
    }

    override fun onViewCreated(binding: UlpFragmentGuideIdentityStandardBinding, savedInstanceState: Bundle?) {
        isCancelable = false
        initClickListener()
        initViewModelSubscribe()
    }

    private fun initClickListener() {
        if (uniFiScopesValidator.isUlpGoSupportAutoEnableNetworkServer()){
            val terms = getString(R.string.uum_terms_conditions)
            val privacy = getString(R.string.uum_privacy_policy)
            val source = getString(R.string.uum_guide_standard_agree, terms, privacy)
            val ssb = SpannableString(source)
            val termsBlue: ForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.uiBlue6))
            val privacyBlue: ForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.uiBlue6))
            // Overriding updateDrawState without calling super drops the default link colour and
            // underline, so the colour comes from the ForegroundColorSpan set on the same range.
            val clickBlue = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    requireContext().openUrl("https://legal.example/terms")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            val clickBlue2 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    requireContext().openUrl("https://legal.example/privacy")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            // Colour the terms and privacy parts of the agreement text and make them open their pages
            ssb.setSpan(termsBlue, ssb.indexOf(terms), ssb.indexOf(terms) + terms.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.setSpan(clickBlue, ssb.indexOf(terms), ssb.indexOf(terms) + terms.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.setSpan(privacyBlue, ssb.indexOf(privacy), ssb.indexOf(privacy) + privacy.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.setSpan(clickBlue2, ssb.indexOf(privacy), ssb.indexOf(privacy) + privacy.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            requireBinding().tvAgree.text = ssb
            // Without LinkMovementMethod, the TextView would not pass taps on to the
            // ClickableSpans.
            requireBinding().tvAgree.movementMethod = LinkMovementMethod.getInstance()
            // The initial enabled state follows the checkbox; the listener below keeps it in sync
            // afterwards.
            requireBinding().tvTytOut.setClickEnable(requireBinding().cbCheck.isChecked)
            requireBinding().agreeGroup.visibility = View.VISIBLE
        } else {
            requireBinding().agreeGroup.visibility = View.GONE
        }

        requireBinding().tvTytOut.setOnClickListener {
            // Routing is started from this fragment; the sheet closes only when the route reports
            // success.
            Router.build("/welcome/standard").go(this,  object : OnCompleteListener {
                override fun onSuccess(request: UriRequest) {
                    callback?.onDismissClicked()
                    dismiss()
                }

                // A failed route does nothing, so the sheet stays open for another try.
                override fun onError(request: UriRequest, resultCode: Int) {


                }
            })
        }
        requireBinding().tvCancel.setOnClickListener {
            dialogCancel()
        }

        requireBinding().ivClose.setOnClickListener {
            dialogCancel()
        }

        requireBinding().cbCheck.setOnCheckedChangeListener { _, isChecked ->
            requireBinding().tvTytOut.setClickEnable(isChecked)
        }
    }

    /**
     * Does not call dismiss itself; the sheet stays open unless the callback closes it.
     */
    private fun dialogCancel() {
        FirebaseLogHelper.reportEnableIdentityStandardResult(true)
        callback?.onDismissClicked()
    }

    private fun initViewModelSubscribe() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
