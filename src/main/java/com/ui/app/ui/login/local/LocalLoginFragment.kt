/*
 * Shows the local controller sign-in screen and feeds the email and password fields into a
 * LoginViewModel shared across the activity. onViewCreated wires the fields and buttons and starts
 * a controller scan. invalidate shows the login Loading state and the found controller.
 * onSupportVisible and the onLoginError callback reset the sign-in button after a failure. The
 * field subscription is created in onViewCreated and disposed in onDestroyView.
 */
package com.ui.app.ui.login.local

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.jakewharton.rxbinding2.widget.RxTextView
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentLocalLoginBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.login.LoginErrorListener
import com.ui.app.ui.login.LoginViewModel
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.unifi.LoginErrorState
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class LocalLoginFragment : MvRxFragmentWithBinding<UlpFragmentLocalLoginBinding>(), LoginErrorListener {

    @Inject
    lateinit var appToast: AppToast

    /**
     * Scoped to the activity, so localLoginRequest and localController stay the same across
     * fragments in that activity.
     */
    private val viewModel by activityViewModel(LoginViewModel::class)

    /**
     * Disposed before it is replaced and again in onDestroyView, so no subscription outlives its
     * binding.
     */
    private var fieldsDisposable: Disposable? = null

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UlpFragmentLocalLoginBinding.inflate(inflater, container, false)

    override fun onViewCreated(binding: UlpFragmentLocalLoginBinding, savedInstanceState: Bundle?) {
        fieldsDisposable?.dispose()
        // textChanges emits the current text on subscribe, so combineLatest produces a first value
        // right away and the button state is correct before any typing.
        fieldsDisposable = Observable.combineLatest(
            RxTextView.textChanges(binding.etPassword).skip(0),
            RxTextView.textChanges(binding.etMail).skip(0),
            { pass, mail ->
                viewModel.refreshEmailAndPsw(
                    mail.toString().trim(),
                    pass.toString().trim()
                )
                // Checks the raw text, not the trimmed text. A mail of "  " therefore enables the
                // button while the view model gets "".
                !TextUtils.isEmpty(mail) && !TextUtils.isEmpty(pass)
            }).subscribe({
            binding.btSignIn.isEnabled = it
        }, {
            it.printStackTrace()
        })
        binding.btSignIn.setOnClickListener {
            viewModel.localLogin()
        }
        binding.ivBack.setOnClickListener {
            pop()
        }
        binding.tvForgot.setOnClickListener {
            showForgotPswDialog()
        }
        binding.tvCreate.setOnClickListener {
            registerAccount()
        }
        // Runs on every view creation. The result comes back as localController and is drawn in
        // invalidate.
        viewModel.scanLocalControllers()
    }

    override fun onDestroyView() {
        fieldsDisposable?.dispose()
        fieldsDisposable = null
        super.onDestroyView()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        withState(viewModel) {
            // After a failed login the button leaves its error display and its enabled state is
            // recomputed from the fields.
            if (it.localLoginRequest is Fail) {
                binding.btSignIn.showNormal()
                onSignInFieldChanged()
            }
        }
        with(binding) {
            // Sends the fields again so the shared view model matches what this screen shows.
            viewModel.refreshEmailAndPsw(
                etMail.text.toString().trim(),
                etPassword.text.toString().trim()
            )
        }
    }

    private fun onSignInFieldChanged() {
        // Stops it touching the binding while the fragment is hidden.
        if (!isVisible) return

        binding.btSignIn.isEnabled = !TextUtils.isEmpty(binding.etMail.text.toString())
                && !TextUtils.isEmpty(binding.etPassword.text.toString())
    }

    private fun registerAccount() {
        requireContext().openUrl("https://account.example/register")
    }

    private fun showForgotPswDialog() {
        DialogUtils.showDialogWithTitle(
            baseActivity,
            getString(R.string.ulp_local_login_reset_password),
            context?.getString(R.string.ulp_local_login_reset_password_desc)
        )
    }

    override fun invalidate(binding: UlpFragmentLocalLoginBinding) {
        withState(viewModel) {
            // Only Loading changes the button here. It returns to normal through onLoginError or
            // onSupportVisible.
            if (it.localLoginRequest is Loading) {
                binding.btSignIn.showSignInLoader()
            }
            initControllerInfo(it.localController)
        }
    }

    private fun initControllerInfo(controller: ControllerInfo?) {
        // A null controller leaves the previously shown name, image and IP in place.
        controller?.run {
            with(binding) {
                tvControllerName.text = this@run.name
                ivController.setImageResource(this@run.consoleDrawable)
                tvControllerIp.text = this@run.ip
            }
        }
    }

    override fun onLoginError(state: LoginErrorState) {
        // Errors reported while this fragment is hidden are ignored.
        if (!isVisible) return
        binding.btSignIn.showSignInError(
            state.errorMessage
        ) {
            // Given to showSignInError so the enabled state can be recomputed from the current
            // fields.
            onSignInFieldChanged()
        }
    }
}
