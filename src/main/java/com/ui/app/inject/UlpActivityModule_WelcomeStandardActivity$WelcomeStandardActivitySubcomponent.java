package com.ui.app.inject;

import com.ui.app.ui.main.identity.welcome.WelcomeStandardActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects WelcomeStandardActivity; its Factory creates the injector from that
 * activity instance.
 */
@Subcomponent
public interface UlpActivityModule_WelcomeStandardActivity$WelcomeStandardActivitySubcomponent extends AndroidInjector<WelcomeStandardActivity> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<WelcomeStandardActivity> {
  }
}
