package com.ui.app.inject;

import com.ui.app.ui.main.dashboard.AccessDashboardFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent for AccessDashboardFragment; the Factory builds an injector for each
 * fragment instance passed in.
 */
@Subcomponent
public interface UlpFragmentModule_AccessDashboardFragment$AccessDashboardFragmentSubcomponent extends AndroidInjector<AccessDashboardFragment> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AccessDashboardFragment> {
  }
}
