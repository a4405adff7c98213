package com.privovio.identification.inject;

import com.privovio.identification.ui.touchpass.detail.device.TouchPassDeviceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects TouchPassDeviceFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_TouchPassDeviceFragment$identification_mobileRelease$TouchPassDeviceFragmentSubcomponent extends AndroidInjector<TouchPassDeviceFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TouchPassDeviceFragment> {
  }
}
