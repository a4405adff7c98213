package com.privovio.identification.inject;

import com.privovio.identification.ui.fingerprint.FingerprintDeviceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects FingerprintDeviceFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_FingerprintDeviceFragment$identification_mobileRelease$FingerprintDeviceFragmentSubcomponent extends AndroidInjector<FingerprintDeviceFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FingerprintDeviceFragment> {
  }
}
