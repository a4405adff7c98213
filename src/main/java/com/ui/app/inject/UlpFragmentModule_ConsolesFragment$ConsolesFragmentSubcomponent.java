package com.ui.app.inject;

import com.ui.app.ui.main.sidemenu.ConsolesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent injecting ConsolesFragment; each fragment handed to the Factory gets its own
 * injector.
 */
@Subcomponent
public interface UlpFragmentModule_ConsolesFragment$ConsolesFragmentSubcomponent extends AndroidInjector<ConsolesFragment> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ConsolesFragment> {
  }
}
