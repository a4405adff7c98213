/*
 * Runs the login screen by relaying between the view model and the hosted fragments and dialogs.
 * On creation it builds an activity-scoped Mavericks view model and passes it the intent data and
 * the forceAuth extra. It then subscribes to two state streams. One-shot UI effects (navigation,
 * toasts, MFA launch, TFA dialogs, the failure alert) are each handled once. The
 * authenticationState stream swaps the fragment shown in R.id.container. Callbacks from the SSO
 * fragments, account chooser, alert and TFA dialogs go back to the view model, and dialog tags
 * decide which view model method receives each callback.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.app.ui.authentication

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.ui.access.app.R
import com.ui.app.databinding.UlpActivityLoginBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.authentication.local.LocalAuthFragment
import com.ui.app.ui.authentication.sso.chooser.AccountChooserFragment
import com.ui.app.ui.authentication.sso.token.SsoTokenAuthFragment
import com.ui.core.ui.sso.TracesListener
import com.ui.core.ui.sso.UiSSO
import com.ui.core.ui.sso.UiSSOAccountFragment
import com.ui.sso.auth.UiAuth
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.mfa.MfaActivity
import com.privovio.basebusiness.mfa.MfaActivityExtras
import com.privovio.basebusiness.mfa.model.MfaResult
import com.privovio.basebusiness.ui.AlertDialogFragment
import com.privovio.basebusiness.ui.TfaTokenDialog
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import com.privovio.router.Router
import com.privovio.router.core.OnCompleteListener
import com.privovio.router.core.UriRequest
import androidx.activity.result.ActivityResultLauncher

class AuthenticationActivity : MvRxActivityWithBinding<UlpActivityLoginBinding>(),
    UiSSOAccountFragment.Host, AccountChooserFragment.Host, AlertDialogFragment.OnClickListener,
    TfaTokenDialog.Callback {

    companion object {
        private const val TAG_LOCAL_AUTH = "LocalAuthFragment"
        private const val TAG_SSO_LOGIN = "login"
        /**
         * This tag is used by both the token login fragment and the account chooser, so their show
         * methods check the fragment's type, not just whether a fragment with the tag exists.
         */
        private const val TAG_SSO_TOKEN_LOGIN = "sso token login"
    }

    private val logger: Logger = LoggerManager.get().getLogger(
        "ui", "AuthenticationActivity"
    )

    // Activity-scoped view model; every state change re-renders this view
    private val authenticationViewModel: AuthenticationViewModel by lifecycleAwareLazy(this) {
        // Using the class name as the key makes every lookup in this activity return the same view
        // model instance.
        val viewModelClass = AuthenticationViewModel::class
        val viewModel = MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = AuthenticationViewState::class.java,
            viewModelContext = ActivityViewModelContext(this, _activityArgsProvider()),
            key = viewModelClass.java.name
        )
        // Any state change schedules a redraw through invalidate.
        viewModel.onEach { postInvalidate() }
        viewModel
    }

    /**
     * This is registered as a field initializer so that registration happens before the activity
     * starts, which AndroidX requires for result launchers; each result is forwarded to the view
     * model.
     */
    private val mfaActivityLauncher: ActivityResultLauncher<MfaActivityExtras> =
        registerForActivityResult(MfaActivity.contract) { mfaResult: MfaResult ->
            onMfaResult(
                mfaResult
            )
        }

    /**
     * This is read lazily from the launching intent and is false when the extra is absent; it is
     * shared by the intercept call and both SSO fragment factories.
     */
    private val forceAuth: Boolean by lazy {
        intent.getBooleanExtra(
            "forceAuth",
            false
        )
    }

    /**
     * Holds the TFA dialog that was shown most recently.
     */
    private var tfaDialog: TfaTokenDialog? = null

    override fun createBinding(inflater: LayoutInflater) = UlpActivityLoginBinding.inflate(inflater)

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    private fun onMfaResult(mfaResult: MfaResult) {
        authenticationViewModel.onMfaResult(mfaResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Install SplashScreen
        installSplashScreen()
        // The splash screen is installed before super.onCreate, as the splash screen library
        // expects.
        super.onCreate(savedInstanceState)

        // Passing zero for both animations suppresses the enter transition.
        overridePendingTransition(0, 0)

        // The intent data may be null; the view model decides the first authentication state from
        // this data and from forceAuth.
        authenticationViewModel.securedIntercept(intent.data, forceAuth)

        // uniqueOnly makes each effect value run only once, so a resubscription after recreation
        // does not replay navigation or dialogs.
        authenticationViewModel.onAsync(
            AuthenticationViewState::uiEffectRequest,
            uniqueOnly()
        ) {
            when (it) {
                is UiEffect.OpenConsoleList -> {
                    // NEW_TASK combined with CLEAR_TASK makes the console list the new root, so
                    // Back cannot return to this screen.
                    Router.build("/ulp/controller/list")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .go(this@AuthenticationActivity)
                }

                is UiEffect.OpenConsole -> {
                    goToMainActivity(it.controller)
                }

                UiEffect.ShowAuthenticationFailed -> {
                    showAuthorizationFailed()
                }

                is UiEffect.ShowToastMessage -> {
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }

                is UiEffect.ShowMfaActivity -> {
                    mfaActivityLauncher.launch(it.mfaActivityExtras)
                }

                UiEffect.ShowTfaDialogForLocal -> {
                    showTfaDialog("dialogTfaTokenLocal")
                }

                UiEffect.ShowTfaDialogForRecovery -> {
                    showTfaDialog("dialogTfaTokenRecovery")
                }
            }
        }

        // Runs on each change of authenticationState; states not matched below leave the current
        // fragment in place.
        authenticationViewModel.onEach(
            AuthenticationViewState::authenticationState
        ) {
            logger.i("authenticationState $it")
            when (it) {
                is AuthenticationState.ShowLocalAuth -> showLocalAuth()
                is AuthenticationState.ShowSsoSharedAuth -> showSsoLogin()
                is AuthenticationState.ShowSsoTokenLogin -> showSsoTokenLogin()
                is AuthenticationState.ShowAccountChooser -> showAccountChooser()
                else -> {}
            }
        }
    }

    /**
     * The tag is what onMultiFactorAuthTokenEntered and onMultiFactorAuthCancelled use later to
     * pick the matching view model call.
     */
    private fun showTfaDialog(tag: String) {
        val dialog = TfaTokenDialog()
        dialog.show(supportFragmentManager, tag)
        tfaDialog = dialog
    }

    private fun showAuthorizationFailed() {
        // Because the alert cannot be cancelled, the user must choose retry or return, and onClick
        // receives that choice.
        AlertDialogFragment.Builder(this)
            .title(R.string.authenticate_alert_title)
            .message(R.string.authenticate_alert_message)
            .positiveButton(R.string.uum_try_again)
            .negativeButton(R.string.authenticate_alert_return_to_auth)
            .cancelable(false)
            .build()
            .show(supportFragmentManager, "dialogAuthError")
    }

    override fun onClick(dialog: DialogInterface, which: Int, tag: String?) {
        // Only the auth error dialog is handled; any other tag, and any button other than positive
        // or negative, is ignored.
        if ("dialogAuthError" == tag) {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> authenticationViewModel.onRetryAuthorization()
                DialogInterface.BUTTON_NEGATIVE -> authenticationViewModel.onCancelAuthorization()
            }
        }
    }

    /**
     * The activity finishes only after routing succeeds; on error it stays open and nothing else
     * happens.
     */
    private fun goToMainActivity(controllerInfo: ControllerInfo) {
        Router.build("/ulp/main")
            .with("EXTRA_CONTROLLER", controllerInfo)
            .anim(0, 0)
            .go(this, object : OnCompleteListener {
                override fun onSuccess(request: UriRequest) {
                    finish()
                    overridePendingTransition(0, 0)
                }

                override fun onError(request: UriRequest, resultCode: Int) {
                }
            })
    }

    private fun showLocalAuth() {
        // The type check stops a repeated ShowLocalAuth emission from replacing the live fragment
        // and losing its input.
        if (supportFragmentManager.findFragmentByTag(TAG_LOCAL_AUTH) !is LocalAuthFragment) {
            supportFragmentManager.commit {
                replace(R.id.container, LocalAuthFragment.newInstance(), TAG_LOCAL_AUTH)
            }
        }
    }

    private fun showSsoLogin() {
        // This branch checks only that a fragment with the tag exists, so the login fragment is
        // built once per container.
        if (supportFragmentManager.findFragmentByTag(TAG_SSO_LOGIN) == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.container,
                    UiSSO.loginFragment(
                        forceAuth = forceAuth,
                        pkceParams = UiSSO.PKCEParams(),
                        extraButtonText = getString(R.string.ulp_local_find_controllers)
                    ),
                    TAG_SSO_LOGIN
                )
            }
        }
    }

    private fun showSsoTokenLogin() {
        // If the account chooser currently holds the shared tag, the type check fails and the
        // token fragment replaces it.
        if (supportFragmentManager.findFragmentByTag(TAG_SSO_TOKEN_LOGIN) !is SsoTokenAuthFragment) {
            supportFragmentManager.commit {
                replace(
                    R.id.container,
                    SsoTokenAuthFragment.newInstance(forceAuth),
                    TAG_SSO_TOKEN_LOGIN
                )
            }
        }
    }

    private fun showAccountChooser() {
        // This is the reverse case: the token fragment holding the same tag is replaced by the
        // chooser.
        if (supportFragmentManager.findFragmentByTag(TAG_SSO_TOKEN_LOGIN) !is AccountChooserFragment) {
            supportFragmentManager.commit {
                replace(R.id.container, AccountChooserFragment(), TAG_SSO_TOKEN_LOGIN)
            }
        }
    }

    /**
     * The SSO login fragment's extra button is labelled for finding controllers, and clicking it
     * is reported to the view model.
     */
    override fun onLoginExtraButtonClick() {
        authenticationViewModel.onFindControllersClicked()
    }

    /**
     * The register extra button has no action on this screen.
     */
    override fun onRegisterExtraButtonClick() {

    }

    /**
     * Returning null means no traces listener is supplied to the SSO fragment.
     */
    override fun provideTracesListener(): TracesListener? {
        return null
    }

    /**
     * A completed shared SSO login hands its response to the view model, which then emits the next
     * effect or state.
     */
    override fun onUserLoggedIn(authResponse: UiSSO.AuthResponse) {
        authenticationViewModel.onSharedSsoLogin(authResponse)
    }

    override fun onSharedAccountSelected(auth: UiAuth, forceAuth: Boolean) {
        authenticationViewModel.onSharedAccountSelected(auth, forceAuth)
    }

    override fun onSsoRequired(forceAuth: Boolean) {
        authenticationViewModel.onSsoRequired(forceAuth)
    }

    /**
     * Back presses reported by fragments go through the activity's back dispatcher.
     */
    override fun onBackPressedSupport() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The token is routed by the tag given in showTfaDialog, and tokens from any other tag are
     * dropped.
     */
    override fun onMultiFactorAuthTokenEntered(tag: String?, token: CharSequence) {
        if (tag == "dialogTfaTokenRecovery") {
            authenticationViewModel.onTfaTokenGivenForRecovery(token.toString())
        } else if (tag == "dialogTfaTokenLocal") {
            authenticationViewModel.onTfaTokenGivenForLocal(token.toString())
        }
    }

    override fun onMultiFactorAuthCancelled(tag: String?) {
        // Cancelling either TFA dialog is reported in the same way, whichever flow opened it.
        if (tag == "dialogTfaTokenRecovery" || tag == "dialogTfaTokenLocal") {
            authenticationViewModel.onTfaTokenNotGiven()
        }
    }

    /**
     * Nothing is drawn here; rendering happens in the subscriptions set up in onCreate.
     */
    override fun invalidate(binding: UlpActivityLoginBinding) {
    }
}
