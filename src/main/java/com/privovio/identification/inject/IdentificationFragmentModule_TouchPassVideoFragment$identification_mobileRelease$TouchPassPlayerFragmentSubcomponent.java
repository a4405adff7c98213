package com.privovio.identification.inject;

import com.privovio.identification.ui.touchpass.manager.TouchPassPlayerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects TouchPassPlayerFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_TouchPassVideoFragment$identification_mobileRelease$TouchPassPlayerFragmentSubcomponent extends AndroidInjector<TouchPassPlayerFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TouchPassPlayerFragment> {
  }
}
