/*
 * Shows a full-height bottom sheet where the user types a controller name, user name, password and
 * IP address for a manual local login. Each edit is pushed into the activity-scoped
 * LoginViewModel: the name field on its own, and the three credential fields together through one
 * combined stream. That same stream turns the login button on only while all three credential
 * fields hold text. Tapping login asks the view model to connect using the values it has stored.
 */
package com.ui.app.ui.login.local

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentLocalDirectLoginBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.login.LoginViewModel
import com.privovio.basebusiness.extensions.onChange
import com.privovio.basebusiness.extensions.setTextAndCursor
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import com.privovio.library.utils.DeviceUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class DirectLoginDialogFragment : MvRxBottomSheetFragmentWithBinding<UlpFragmentLocalDirectLoginBinding>() {

    private val viewModel: LoginViewModel by activityViewModel()

    override fun initUi() {
        super.initUi()
        val dialog = dialog as BottomSheetDialog
        // Looks up the Material sheet container inside the dialog, so the dialog content must
        // already exist here or the non-null assertion throws.
        val view = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(view)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        // Not hideable, so a downward drag cannot hide the sheet.
        behavior.isHideable = false
        // Open the sheet at full screen height
        behavior.peekHeight = DeviceUtils.getScreenHeight(activity)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentLocalDirectLoginBinding {
        return UlpFragmentLocalDirectLoginBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: UlpFragmentLocalDirectLoginBinding, savedInstanceState: Bundle?) {
        // Assigning replaces the whole set of system UI flags with just the light-status-bar flag.
        dialog?.window?.decorView?.systemUiVisibility = (
                // Dark status bar icons
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
        // Fills the name field once from the current state, so it opens showing the name the view
        // model already holds.
        withState(viewModel) {
            binding.etControllerName.setTextAndCursor(it.controllerName)
        }
        binding.etControllerName.onChange {
            viewModel.refreshControllerName(it.trim())
        }
        // combineLatest emits only after each field has emitted once, and textChanges emits the
        // current text on subscribe, so a first value arrives at once and the button starts
        // disabled if any field is empty. The lambda receives the values in source order
        // (password, user name, IP), while the view model call takes the user name first.
        val observable = Observable.combineLatest(
            RxTextView.textChanges(binding.etUserPsw).skip(0),
            RxTextView.textChanges(binding.etUserName).skip(0),
            RxTextView.textChanges(binding.etIpAddress).skip(0)
        ) { pass, mail, ip ->
            viewModel.refreshControllerInfo(mail.toString().trim(), pass.toString().trim(), ip.toString().trim())
            !TextUtils.isEmpty(mail) && !TextUtils.isEmpty(pass) && !TextUtils.isEmpty(ip)
        }
        observable.subscribe(Consumer {
            setTvEnable(it)
        }, Consumer {
            it.printStackTrace()

        })
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // connectManually takes no arguments and relies on the values pushed earlier by
        // refreshControllerName and refreshControllerInfo.
        binding.tvLogin.setOnClickListener {
            viewModel.connectManually()
        }

    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogDirectLogin
    }

    override fun isFullScreen() = true

    override fun invalidate(binding: UlpFragmentLocalDirectLoginBinding) {

    }

    /**
     * A disabled button is also drawn at half opacity, so the user can see it is off.
     */
    private fun setTvEnable(it: Boolean) {
        binding.tvLogin.isEnabled = it
        binding.tvLogin.alpha = if (it) 1f else 0.5f
    }

    companion object {
        fun newInstant(): DirectLoginDialogFragment {
            return DirectLoginDialogFragment()
        }
    }

}
