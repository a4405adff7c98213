package com.ui.app.inject;

import com.ui.app.ui.main.devices.options.DeviceOptionsDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent for DeviceOptionsDialogFragment; its Factory creates the injector from the
 * dialog fragment passed in.
 */
@Subcomponent
public interface UlpFragmentModule_DeviceOptionsDialogFragment$DeviceOptionsDialogFragmentSubcomponent extends AndroidInjector<DeviceOptionsDialogFragment> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DeviceOptionsDialogFragment> {
  }
}
