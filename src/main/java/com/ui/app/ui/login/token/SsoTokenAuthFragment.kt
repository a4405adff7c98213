/*
 * Shows the SSO token login screen. It watches ssoTokenAuthState on a LoginViewModel that it
 * shares with its activity, and switches between a progress group and an auth-steps group that
 * displays the token. Polling for authentication starts in onResume only when this fragment is on
 * top inside a LoginActivity; otherwise the view model is asked to show the token login. onPause
 * always stops the polling. Each state change checks connectivity first.
 */
package com.ui.app.ui.login.token

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentSsoTokenAuthBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.login.LoginActivity
import com.ui.app.ui.login.LoginState
import com.ui.app.ui.login.LoginViewModel
import com.ui.app.ui.login.SsoTokenAuthState
import com.ui.app.ui.login.SsoTokenAuthState.AuthSuccessful
import com.ui.app.ui.login.SsoTokenAuthState.Authenticating
import com.ui.app.ui.login.SsoTokenAuthState.GeneratingToken
import com.ui.app.ui.login.SsoTokenAuthState.GeneratingTokenFail
import com.ui.app.ui.login.SsoTokenAuthState.PollingAuthTokenApproval
import com.ui.app.ui.login.SsoTokenAuthState.RegeneratingToken
import com.privovio.basebusiness.unifi.utils.NetworkUtils
import com.privovio.basebusiness.utils.AppToast
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class SsoTokenAuthFragment : MvRxFragmentWithBinding<UlpFragmentSsoTokenAuthBinding>() {

    /**
     * activityViewModel ties this instance to the hosting activity, so state changes made by other
     * screens of that activity reach this one.
     */
    private val viewModel: LoginViewModel by activityViewModel()

    @Inject
    lateinit var appToast: AppToast

    companion object {
        fun newInstance() = SsoTokenAuthFragment()
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentSsoTokenAuthBinding {
        return UlpFragmentSsoTokenAuthBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: UlpFragmentSsoTokenAuthBinding, savedInstanceState: Bundle?) {
        requireBinding().loginWithAccount.setOnClickListener { viewModel.loginWithAccountClicked() }

        // With uniqueOnly, a state value that was already delivered is not delivered again when
        // the view is recreated.
        viewModel.selectSubscribe(
            LoginState::ssoTokenAuthState, deliveryMode = uniqueOnly()
        ) {
            onStateChanged(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The inner if/else has no braces of its own, so both of its branches run only when the
        // host is a LoginActivity.
        if (activity is LoginActivity)
            if (getTopFragment() !is SsoTokenAuthFragment) {
                viewModel.showSsoTokenLogin()
            } else {
                viewModel.authenticate()
            }
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopAuthenticate()
    }

    private fun onStateChanged(state: SsoTokenAuthState) {
        // Connectivity overrides the state: a PollingAuthTokenApproval with no network shows an
        // empty token instead of state.token.
        if (!NetworkUtils.isNetworkConnected()) {
            showToken("")
            appToast.showError(getString(R.string.uum_no_network))
            return
        }
        when (state) {
            is RegeneratingToken,
            is GeneratingToken -> showLoading()

            is PollingAuthTokenApproval -> showToken(state.token)
            Authenticating -> showAuthenticating()
            // AuthSuccessful and any unlisted state leave the views as they are.
            AuthSuccessful -> {}
            GeneratingTokenFail -> showToken("")
            else -> {}
        }
    }

    private fun showLoading() {
        requireBinding().apply {
            progressGroup.isVisible = true
            // During token generation only the spinner shows; the message stays hidden.
            progressMessage.isGone = true
            progressBar.isVisible = true
            authStepsGroup.isGone = true
        }
    }

    /**
     * progressMessage and progressBar keep whatever visibility they had before.
     */
    private fun showProgress() {
        requireBinding().apply {
            authStepsGroup.isGone = true
            progressGroup.isVisible = true
        }
    }

    /**
     * An empty token clears the field but keeps the steps visible; the failure and no-network
     * paths use this.
     */
    private fun showToken(token: String) {
        requireBinding().apply {
            progressGroup.isGone = true
            authStepsGroup.isVisible = true
            authSteps.token.setText(token)
        }
    }

    private fun showAuthenticating() {
        showProgress()
    }

    /**
     * Rendering is done by onStateChanged through selectSubscribe, not here.
     */
    override fun invalidate(binding: UlpFragmentSsoTokenAuthBinding) {
        withState(viewModel) { state ->

        }
    }
}
