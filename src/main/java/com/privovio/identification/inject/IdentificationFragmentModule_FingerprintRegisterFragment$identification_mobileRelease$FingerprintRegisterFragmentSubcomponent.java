package com.privovio.identification.inject;

import com.privovio.identification.ui.fingerprint.FingerprintRegisterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects FingerprintRegisterFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_FingerprintRegisterFragment$identification_mobileRelease$FingerprintRegisterFragmentSubcomponent extends AndroidInjector<FingerprintRegisterFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FingerprintRegisterFragment> {
  }
}
