/*
 * Dagger subcomponent that injects SelectDeviceFragment through AndroidInjector; the nested
 * Factory builds the injector from the fragment instance being injected.
 */
package com.privovio.identification.inject;

import com.privovio.identification.ui.register.device.SelectDeviceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface IdentificationFragmentModule_SelectDeviceFragment$identification_mobileRelease$SelectDeviceFragmentSubcomponent extends AndroidInjector<SelectDeviceFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SelectDeviceFragment> {
  }
}
