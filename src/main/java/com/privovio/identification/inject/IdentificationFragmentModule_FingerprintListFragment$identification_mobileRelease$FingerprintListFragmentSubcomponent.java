/*
 * Declares the Dagger Android subcomponent that injects a FingerprintListFragment; its nested
 * Factory builds the injector for a given fragment instance.
 */
package com.privovio.identification.inject;

import com.privovio.identification.ui.fingerprint.FingerprintListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface IdentificationFragmentModule_FingerprintListFragment$identification_mobileRelease$FingerprintListFragmentSubcomponent extends AndroidInjector<FingerprintListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FingerprintListFragment> {
  }
}
