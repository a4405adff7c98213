package com.ui.app.inject;

import com.ui.app.ui.main.AccessSetupFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent injecting AccessSetupFragment; the Factory creates it from the fragment being
 * injected.
 */
@Subcomponent
public interface UlpFragmentModule_AccessSetupFragment$AccessSetupFragmentSubcomponent extends AndroidInjector<AccessSetupFragment> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AccessSetupFragment> {
  }
}
