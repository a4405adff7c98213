/*
 * Drives a login screen. It mirrors the email and password fields into the activity-scoped view
 * model, enables the sign-in button only while both fields hold text, and starts the
 * single-sign-on login on tap. In invalidate, the view model's loading state dims the button and
 * shows a spinner. Login errors arrive through onLoginError, which re-checks the button and shows
 * the message. Side actions open web pages, push the local controllers screen, unlock a debug
 * route through a tap sequence, toggle password masking, and zip and share logs, whose
 * subscription is held in one field and disposed on reuse and on view destruction.
 */
package com.ui.app.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.jakewharton.rxbinding2.widget.RxTextView
import com.ui.app.R
import com.ui.app.databinding.UlpFragmentLoginBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.login.local.LocalControllersFragment
import com.privovio.basebusiness.extensions.hideSoftInput
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.extensions.withButtonRipple
import com.privovio.basebusiness.unifi.LoginErrorState
import com.privovio.basebusiness.utils.UploadUtils
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.library.ui.base.MultipleClickHandler
import com.privovio.router.Router
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class LoginFragment : MvRxFragmentWithBinding<UlpFragmentLoginBinding>(), LoginErrorListener {

    /**
     * Scoped to the activity, so fragments in the same activity share this login state and these
     * credentials.
     */
    private val viewModel: LoginViewModel by activityViewModel()

    /**
     * False while the password is masked; each tap of the eye icon flips it after swapping the
     * icon and transformation.
     */
    private var toggleMask = false
    /**
     * Raised by the click handler's callback; a long press consumes and clears it, so each debug
     * opening needs a fresh tap sequence first.
     */
    private var isMultipleClicked = false
    private var logDisposable: Disposable? = null

    /**
     * Built with 2 and a callback that only raises isMultipleClicked; how clicks are counted is
     * decided inside MultipleClickHandler.
     */
    private val mMultipleClickHandler = MultipleClickHandler(2) {
        isMultipleClicked = true
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UlpFragmentLoginBinding.inflate(inflater, container, false)

    private fun handleWindowInsets() {
        // Pads the root so content stays clear of the navigation bar and keyboard, and returns the
        // insets unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().root) { _, insets ->
            val winInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

            with(requireBinding().root) {
                // Takes the larger of the two rather than their sum, e.g. nav bar 48 and keyboard
                // 300 gives 300.
                val bottom = Math.max(winInsets.bottom, imeInsets.bottom)
                updatePadding(bottom = bottom)
            }

            with(requireBinding().root) {
                // Both sides get the larger horizontal inset, e.g. left 0 and right 80 gives 80 on
                // each side; top and bottom are passed back unchanged so the bottom padding set
                // above survives.
                val leftAndRight = Math.max(winInsets.left, winInsets.right)
                updatePadding(leftAndRight, top = paddingTop, leftAndRight, bottom = paddingBottom)
            }

            insets
        }
    }

    override fun onViewCreated(binding: UlpFragmentLoginBinding, savedInstanceState: Bundle?) {
        handleWindowInsets()
        // combineLatest emits only after both fields have emitted once; RxTextView emits the
        // current text on subscribe, so the button state is computed at once. Each emission also
        // pushes trimmed credentials into the view model.
        val textChangeStream = Observable.combineLatest(
            RxTextView.textChanges(binding.etPassword).skip(0),
            RxTextView.textChanges(binding.etMail)
                .skip(0), { pass, mail ->
                viewModel.refreshEmailAndPsw(
                    mail.toString().trim(),
                    pass.toString().trim()
                )
                // The emptiness check uses the untrimmed text, so a field holding only spaces
                // still counts as filled while the view model receives an empty string.
                !TextUtils.isEmpty(mail) && !TextUtils.isEmpty(pass)
            }
        )
        textChangeStream.subscribe(
            {
                binding.tvSignIn.isEnabled = it
            }, { it.printStackTrace() }
        )

        binding.tvSignIn.setOnClickListener {
            with(binding) {
                etPassword.hideSoftInput()
                etMail.hideSoftInput()
            }
            // No credentials are passed here; the view model has been given them through
            // refreshEmailAndPsw on every text change.
            viewModel.ssoLogin(null)
        }
        binding.tvCreate.setOnClickListener {
            registerAccount()
        }
        binding.tvForgot.setOnClickListener {
            forgotPassword()
        }
        binding.tvLocal.setOnClickListener {
            start(LocalControllersFragment())
        }

        // Debug
        binding.ivLabel.setOnClickListener {
            mMultipleClickHandler.handleClick()
        }
        binding.ivLabel.setOnLongClickListener {
            // The debug route opens only on a long press that follows the tap sequence; returning
            // true consumes the long press either way.
            if (isMultipleClicked) {
                isMultipleClicked = false
                Router.build("/debug").go(this)
            }
            return@setOnLongClickListener true
        }
        binding.ivToggle.setOnClickListener {
            if (!toggleMask) {
                binding.ivToggle.setImageResource(R.drawable.ic_password_hide)
                binding.etPassword.transformationMethod = null
            } else {
                binding.ivToggle.setImageResource(R.drawable.ic_password_show)
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Places the cursor at the end of the text after the swap; a null text gives position
            // 0.
            binding.etPassword.setSelection(binding.etPassword.text?.length ?: 0)
            toggleMask = toggleMask.not()
        }
        binding.ivToggle.withButtonRipple(22f)

        // Export log
        binding.tvExport.setOnClickListener {
            getLogFile()
        }
    }

    private fun getLogFile() {
        // Zips logs on an IO thread and delivers the result on the main thread; the progress
        // dialog shows on subscribe and hides on success, error or disposal.
        val log = UploadUtils.getZipFile(baseActivity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                baseActivity.showProgressDialog()
            }.doFinally {
                baseActivity.hideProgressDialog()
            }
        // Disposing an earlier export first leaves one in flight; its doFinally hides the dialog
        // before the new subscription shows it again.
        logDisposable?.dispose()
        logDisposable = log.subscribe({
            var uri: Uri
            // From API 24 a FileProvider content URI is used because file URIs shared with other
            // apps are rejected there; the authority must match a declared provider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                    baseActivity,
                    "com.ui.access.app.picture.fileprovider",
                    it.data as File
                )
            } else {
                // Below API 24, a file URI built from the file is passed as the stream URI.
                uri = Uri.fromFile(it.data as File)
            }
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "application/zip"
            }
            // The chooser lets the user pick any app that accepts a zip stream.
            startActivity(Intent.createChooser(intent, "Share to..."))
        }, {
            it.printStackTrace()
        })
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Returning after a failed login re-checks the button from the current field text, then
        // the fields are resent so the view model holds the latest values.
        withState(viewModel) {
            if (it.loginRequest is Fail) {
                onSignInFieldChanged()
            }
        }
        viewModel.refreshEmailAndPsw(
            binding.etMail.text?.toString()?.trim() ?: "",
            binding.etPassword.text?.toString()?.trim() ?: ""
        )
    }

    private fun onSignInFieldChanged() {
        // Guarded on mBinding so calls arriving after the view is destroyed do nothing.
        if (null != mBinding) {
            mBinding?.tvSignIn?.apply {
                with(binding) {
                    isEnabled = (!TextUtils.isEmpty(etMail.text?.toString())
                            && !TextUtils.isEmpty(etPassword.text?.toString()))
                }
            }
        }
    }

    private fun registerAccount() {
        requireContext().openUrl("https://account.vendor.example/register")
    }

    private fun forgotPassword() {
        requireContext().openUrl("https://account.vendor.example/reset-password")
    }

    /**
     * Runs on each state change: while the request is Loading the button background drops to alpha
     * 127 of 255 and the spinner shows, otherwise full opacity and no spinner. The enabled state
     * is not changed here.
     */
    override fun invalidate(binding: UlpFragmentLoginBinding) = withState(viewModel) {
        val isLoading = it.loginRequest is Loading
        with(binding) {
            tvSignIn.background.alpha = if (isLoading) 127 else 255
            signInProgress.isVisible = isLoading
        }
    }

    override fun onDestroyView() {
        // Stops a pending export from reaching startActivity or the dialogs after the view is
        // gone.
        logDisposable?.dispose()
        logDisposable = null
        super.onDestroyView()
    }

    override fun onLoginError(state: LoginErrorState) {
        // Errors reaching a hidden fragment are dropped, leaving the button and error text as they
        // were.
        if (!isVisible) return

        this.onSignInFieldChanged()
        mBinding?.tvError?.text = state.errorMessage
        mBinding?.tvError?.isVisible = true
    }
}
