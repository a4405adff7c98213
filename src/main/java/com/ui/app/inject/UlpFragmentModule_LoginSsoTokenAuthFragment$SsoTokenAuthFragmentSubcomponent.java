package com.ui.app.inject;

import com.ui.app.ui.login.token.SsoTokenAuthFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that dagger-android builds through its Factory to inject the sign-in screen's
 * SsoTokenAuthFragment (the login token step of LoginActivity).
 */
@Subcomponent
public interface UlpFragmentModule_LoginSsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent extends AndroidInjector<SsoTokenAuthFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SsoTokenAuthFragment> {
  }
}
