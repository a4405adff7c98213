package com.ui.app.inject;

import com.ui.app.ui.main.devices.DevicesTabFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Despite the DeviceTabV2Fragment prefix, this subcomponent injects DevicesTabFragment, created
 * through its Factory.
 */
@Subcomponent
public interface UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent extends AndroidInjector<DevicesTabFragment> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DevicesTabFragment> {
  }
}
