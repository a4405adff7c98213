/*
 * Runs the login screen by turning LoginViewModel state changes into navigation: it picks the root
 * fragment (SSO token login or regular login), opens MFA bottom sheets on two-factor errors, and
 * routes to the main, controller-list or no-setup screens. Each async request in LoginState is
 * watched with a uniqueOnly subscription. Their failures all go through dealWithLoginError, which
 * stores the 2FA response, tells the top fragment and then calls dealWithMfa. Launch arguments
 * stored under "mavericks:arg" seed the view model before the first fragment loads, and the
 * resulting delayed load is held in delayDisposables until onDestroy clears it.
 */
package com.ui.app.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.privovio.basebusiness.data.TwoFactorAuthException
import com.privovio.basebusiness.unifi.LoginAuthenticatorArg
import com.privovio.basebusiness.unifi.LoginErrorState
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.utils.ActivityStackManager
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import com.privovio.router.Router
import com.privovio.router.core.OnCompleteListener
import com.privovio.router.core.UriRequest
import com.ui.app.databinding.UlpActivityLoginBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.controller.connect.NoPermissionViewControllerException
import com.ui.app.ui.login.local.LocalControllersFragment
import com.ui.app.ui.login.token.SsoTokenAuthFragment
import com.ui.app.ui.main.MainActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 *  登录页
 */
class LoginActivity : MvRxActivityWithBinding<UlpActivityLoginBinding>() {

    /**
     * Holds the most recently created MFA sheet so that later non-MFA error states can be
     * forwarded to it; it is replaced on each new sheet and never reset here.
     */
    private var mfaBottomSheetDialogFragment: MfaBottomSheetDialogFragment? = null

    private val logger = LoggerManager.get().getLogger("push", "LoginActivity")

    private val viewModel: LoginViewModel by activityViewModel()

    /**
     * Tracks the possibly delayed fragment-loading subscriptions so onDestroy can drop them before
     * they reach a destroyed activity.
     */
    private val delayDisposables = CompositeDisposable()

    override fun createBinding(inflater: LayoutInflater): UlpActivityLoginBinding {
        return UlpActivityLoginBinding.inflate(inflater)
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.e("onCreate")
        initViewModelSubscribe()
    }

    override fun onDestroy() {
        delayDisposables.clear()
        super.onDestroy()
    }

    /**
     * Called once from onCreate; each selectSubscribe/asyncSubscribe here fires only when its
     * state property actually changes.
     */
    private fun initViewModelSubscribe() {
        viewModel.selectSubscribe(
            LoginState::showSsoTokenLogin, uniqueOnly()
        ) { showSsoTokenLogin ->
            var delaySubscriber = Single.just(Unit)
            // Launch arguments are applied only when no fragment is shown yet, so a recreated
            // activity that already restored its fragments does not refresh the account or reopen
            // MFA.
            val arg = intent.getParcelableExtra<LoginAuthenticatorArg>("mavericks:arg")
            if (arg != null && topFragment == null) {
                viewModel.refreshSSOAccount(arg.ssoAccount)
                viewModel.refreshLoginAuthenticator(arg.loginAuthenticator)
                val authenticator = arg.loginAuthenticator
                if (authenticator != null) {
                    authenticator.loginErrorState?.let { dealWithMfa(it) }
                }
                // With arguments the fragment load waits 1000 ms; without them Single.just(Unit)
                // emits at once, so the fragment is loaded right after subscription on the main
                // thread.
                delaySubscriber = delaySubscriber.delay(1000, TimeUnit.MILLISECONDS)
            }
            // The two-parameter subscribe ignores both the value and any error, so the block runs
            // on success and error alike.
            delayDisposables.add(delaySubscriber.observeOn(AndroidSchedulers.mainThread()).subscribe { _, _ ->
                if (showSsoTokenLogin) {
                    loadRootFragment(
                        R.id.container,
                        SsoTokenAuthFragment.newInstance()
                    )
                } else {
                    // When the SSO token fragment is on top, start pushes LoginFragment above it
                    // so back returns to it; otherwise LoginFragment becomes the root.
                    if (topFragment != null && topFragment is SsoTokenAuthFragment) {
                        start(LoginFragment())
                    } else {
                        loadRootFragment(
                            R.id.container,
                            LoginFragment()
                        )
                    }
                }
            })
        }

        viewModel.selectSubscribe(
            LoginState::ssoTokenAuthState, uniqueOnly()
        ) { ssoTokenAuthState ->
            if (ssoTokenAuthState == SsoTokenAuthState.AuthSuccessful) {
                gotoMainActivity()
            }
        }

        viewModel.asyncSubscribe(
            LoginState::loginRequest,
            uniqueOnly(),
            { error ->
                dealWithLoginError(error)
            },
            {
                logger.e("loginRequest success")
                // A null preSelectedController sends gotoMainActivity to the controller list
                // instead of the main screen.
                withState(viewModel) { s -> gotoMainActivity(s.preSelectedController) }
            }
        )

        viewModel.asyncSubscribe(
            LoginState::pollMfaLoginRequest,
            uniqueOnly(),
            { error ->
                dealWithLoginError(error)
            },
            {
                withState(viewModel) { s -> gotoMainActivity(s.preSelectedController) }
            }
        )

        // Only failures are handled; success of the direct MFA poll triggers no navigation here.
        viewModel.asyncSubscribe(LoginState::pollMfaLoginDirectRequest, uniqueOnly(), onFail = { error ->
            dealWithLoginError(error)
        })

        viewModel.asyncSubscribe(
            LoginState::checkControllerAccessRequest,
            uniqueOnly(),
            { error ->
                hideProgressDialog()
                // Missing view permission shows a plain dialog and skips the MFA and error-state
                // handling that dealWithLoginError would do.
                if (error is NoPermissionViewControllerException) {
                    showNoPermissionDialog()
                } else {
                    dealWithLoginError(error)
                }
            },
            {
                hideProgressDialog()
                withState(viewModel) { s ->
                    if (s.hasAccessControllerSetup) {
                        // Access setup present opens the main screen with the local controller;
                        // otherwise the no-setup screen opens.
                        gotoMainActivity(s.localController)
                    } else {
                        goControllerNoSetupActivity()
                    }
                }
            }
        )

        viewModel.asyncSubscribe(
            LoginState::localLoginRequest, uniqueOnly(), onFail = { error ->
                dealWithLoginError(error)
            }
        )

        viewModel.asyncSubscribe(
            LoginState::directLoginRequest, uniqueOnly(), onFail = { error ->
                hideProgressDialog()
                dealWithLoginError(error)
            }
        )

    }

    private fun dealWithLoginError(it: Throwable) {
        logger.e("dealWithLoginError ${it.message}")
        // A two-factor failure arrives as the cause of the thrown error; its response is saved in
        // the view model before the error state is derived.
        if (it.cause is TwoFactorAuthException) {
            viewModel.refreshTwoFaRequired(((it.cause) as TwoFactorAuthException).response)
        }
        // forError may return null, in which case neither the top fragment nor the MFA sheet is
        // notified.
        LoginErrorState.forError(it)?.also { state ->
            (topFragment as? LoginErrorListener)?.onLoginError(state)
            dealWithMfa(state)
        }
    }

    private fun dealWithMfa(state: LoginErrorState) {
        // TWOFA_V2_REQUIRE creates a sheet with 1 and NEEDED_2FA with 2; any other state goes to
        // the existing sheet, or nowhere if none was created.
        if (state == LoginErrorState.TWOFA_V2_REQUIRE) {
            mfaBottomSheetDialogFragment =
                MfaBottomSheetDialogFragment.create(1)
            mfaBottomSheetDialogFragment?.show(supportFragmentManager, "MfaBottomSheetDialogFragment")
        }else if (state == LoginErrorState.NEEDED_2FA) {
            mfaBottomSheetDialogFragment =
                MfaBottomSheetDialogFragment.create(2)
            mfaBottomSheetDialogFragment?.show(supportFragmentManager, "MfaBottomSheetDialogFragment")
        } else {
            mfaBottomSheetDialogFragment?.onLoginError(state)
        }
    }

    /**
     * 跳转到主页面，没有控制器时跳转到控制器列表页面
     */
    fun gotoMainActivity(controller: ControllerInfo? = null) {
        logger.e("loginRequest gotoMainActivity")
        // With no controller the activity routes to the controller list and finishes immediately.
        if (controller == null) {
            Router
                .build("/ulp/controller/list")
                .go(this)
            finish()
        } else {
            // Navigation to the main screen runs 500 ms later on the main looper.
            Handler(mainLooper).postDelayed({
                //栈中已有 MainActivity 时，
                //使用 FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK，
                //否则使用 FLAG_ACTIVITY_NEW_TASK
                val hasOtherController = ActivityStackManager.getActivityStack()
                    .run { any { it is MainActivity } }
                // If a MainActivity is already in the stack, CLEAR_TASK removes the old task so
                // only the new main screen remains.
                val flag = if (hasOtherController) {
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                } else {
                    Intent.FLAG_ACTIVITY_NEW_TASK
                }
                Router
                    .build("/ulp/main")
                    .with("EXTRA_CONTROLLER", controller)
                    .addFlags(flag)
                    .go(this, object : OnCompleteListener {
                        override fun onSuccess(request: UriRequest) {
                            // The login screen finishes only after routing succeeds; on error it
                            // stays open.
                            finish()
                        }

                        override fun onError(request: UriRequest, resultCode: Int) {
                        }
                    })
            }, 500)
        }

    }

    /**
     * 跳转到控制器未配置页面
     */
    fun goControllerNoSetupActivity() {
        Router.build("/ulp/controller/no/setup").go(this)
    }

    private fun showNoPermissionDialog() {
        DialogUtils.showDialogWithoutTitle(this, getString(R.string.uum_no_permission_view_controller))
    }

    /**
     * The progress dialog is shown only while directLoginRequest is loading with
     * LocalControllersFragment on top; it is hidden in the directLoginRequest failure callback and
     * in both checkControllerAccessRequest callbacks.
     */
    override fun invalidate(binding: UlpActivityLoginBinding) {
        withState(viewModel) { state ->
            if (state.directLoginRequest is Loading) {
                if (topFragment is LocalControllersFragment) {
                    showProgressDialog()
                }
            }
            logger.d("invalidate loginRequest state=${state.loginRequest}")
        }
    }

    override fun onBackPressedSupport() {
        //清理之前的缓存数据
        super.onBackPressedSupport()
        // The app cache is cleared after the base class has handled the back press.
        viewModel.clearAppCache()
    }

    override fun canSwipeBack(): Boolean {
        // Swipe-back is turned off for the login screen.
        return false
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }
}
