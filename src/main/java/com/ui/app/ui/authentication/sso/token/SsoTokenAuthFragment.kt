/*
 * Hosts the SSO token sign-in screen as a Compose pane inside a Mavericks fragment. The
 * fragment-scoped view model drives the screen, while results are passed to the activity-scoped
 * authentication view model. One-shot UI effects either close the screen or switch to full SSO
 * sign-in. A successful token authentication state is reported upward. Authentication runs only
 * between resume and pause.
 */
package com.ui.app.ui.authentication.sso.token

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.compose.content
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.authentication.AuthenticationViewModel
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.basebusiness.utils.AppToast
import com.privovio.library.mvrx.MvRxFragment
import javax.inject.Inject

class SsoTokenAuthFragment : MvRxFragment() {
  @Inject
  lateinit var appToast: AppToast

  private val viewModel: SsoTokenViewModel by fragmentViewModel()
  private val authenticationViewModel: AuthenticationViewModel by activityViewModel()

  companion object {
    // forceAuth travels in SsoTokenArgument under Mavericks.KEY_ARG, the key Mavericks reads
    // fragment arguments from.
    fun newInstance(forceAuth: Boolean): SsoTokenAuthFragment =
      SsoTokenAuthFragment().apply {
        arguments = bundleOf(Mavericks.KEY_ARG to SsoTokenArgument(forceAuth))
      }
  }

  /**
   * Compose renders straight from the view model, so there is nothing to redraw here.
   */
  override fun invalidate() {
    // No-op
  }

  // The content is provided by Compose in onCreateView, so no layout resource is used.
  override fun initContentView(): Int = 0

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = content {
    AccessTheme {
      SsoTokenAuthPane(viewModel)
    }
  }

  override fun initInjector() {
    UlpInjector.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.initSsoTokenState()
    // With uniqueOnly, an effect value equal to one already handled does not fire again.
    viewModel.onAsync(SsoTokenState::uiEffectRequest, uniqueOnly()) { effect ->
      when (effect) {
        is UiEffect.Close -> requireActivity().onBackPressed()
        is UiEffect.OpenSSOAuth -> authenticationViewModel.openSsoAuthAndCloseTokenAuth()
      }
    }
    viewModel.onEach(SsoTokenState::ssoTokenAuthState) { authState ->
      if (authState is SsoTokenAuthState.AuthSuccessful) {
        authenticationViewModel.ssoAuthSuccessful()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Authentication restarts on every resume and is stopped in onPause.
    viewModel.authenticate()
  }

  override fun onPause() {
    super.onPause()
    viewModel.stopAuthenticate()
  }
}
