package com.ui.app.inject;

import com.ui.app.ui.setting.general.advanced.AdvancedFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent for AdvancedFragment; the Factory creates an injector bound to that
 * fragment.
 */
@Subcomponent
public interface UlpFragmentModule_AdvancedFragment$AdvancedFragmentSubcomponent extends AndroidInjector<AdvancedFragment> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AdvancedFragment> {
  }
}
