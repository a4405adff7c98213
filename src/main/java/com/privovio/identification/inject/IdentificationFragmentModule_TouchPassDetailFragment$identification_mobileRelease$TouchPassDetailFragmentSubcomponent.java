package com.privovio.identification.inject;

import com.privovio.identification.ui.touchpass.detail.TouchPassDetailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects TouchPassDetailFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_TouchPassDetailFragment$identification_mobileRelease$TouchPassDetailFragmentSubcomponent extends AndroidInjector<TouchPassDetailFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TouchPassDetailFragment> {
  }
}
