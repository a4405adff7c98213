package com.ui.app.inject;

import com.ui.app.secure.unlock.LockScreenActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent injecting LockScreenActivity; the Factory creates an injector bound to that one
 * activity.
 */
@Subcomponent
public interface UlpActivityModule_LockScreenActivity$LockScreenActivitySubcomponent extends AndroidInjector<LockScreenActivity> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LockScreenActivity> {
  }
}
