package com.ui.app.inject;

import com.ui.app.ui.authentication.AuthenticationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent for AuthenticationActivity; the Factory creates it from the activity being
 * injected.
 */
@Subcomponent
public interface UlpActivityModule_AuthenticationActivity$AuthenticationActivitySubcomponent extends AndroidInjector<AuthenticationActivity> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AuthenticationActivity> {
  }
}
