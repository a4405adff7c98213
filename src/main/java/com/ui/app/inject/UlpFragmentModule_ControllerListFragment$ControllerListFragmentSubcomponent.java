package com.ui.app.inject;

import com.ui.app.ui.controller.list.ControllerListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent for ControllerListFragment; the Factory creates the injector from the
 * fragment instance.
 */
@Subcomponent
public interface UlpFragmentModule_ControllerListFragment$ControllerListFragmentSubcomponent extends AndroidInjector<ControllerListFragment> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ControllerListFragment> {
  }
}
