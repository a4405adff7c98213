package com.privovio.identification.inject;

import com.privovio.identification.ui.fingerprint.FingerprintDetailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects FingerprintDetailFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_FingerprintDetailFragment$identification_mobileRelease$FingerprintDetailFragmentSubcomponent extends AndroidInjector<FingerprintDetailFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FingerprintDetailFragment> {
  }
}
