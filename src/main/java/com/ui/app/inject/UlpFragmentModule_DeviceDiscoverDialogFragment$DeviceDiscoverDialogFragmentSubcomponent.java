package com.ui.app.inject;

import com.ui.app.ui.main.discover.DeviceDiscoverDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects DeviceDiscoverDialogFragment; the Factory builds an injector for each
 * dialog fragment instance.
 */
@Subcomponent
public interface UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent extends AndroidInjector<DeviceDiscoverDialogFragment> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DeviceDiscoverDialogFragment> {
  }
}
