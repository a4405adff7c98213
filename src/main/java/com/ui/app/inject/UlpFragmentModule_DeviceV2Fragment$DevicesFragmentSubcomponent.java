package com.ui.app.inject;

import com.ui.app.ui.main.devices.DevicesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Despite the DeviceV2Fragment prefix, the injected type here is DevicesFragment.
 */
@Subcomponent
public interface UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent extends AndroidInjector<DevicesFragment> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DevicesFragment> {
  }
}
