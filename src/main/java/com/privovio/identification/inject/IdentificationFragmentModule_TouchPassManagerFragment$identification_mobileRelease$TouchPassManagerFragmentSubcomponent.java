package com.privovio.identification.inject;

import com.privovio.identification.ui.touchpass.manager.TouchPassManagerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects TouchPassManagerFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_TouchPassManagerFragment$identification_mobileRelease$TouchPassManagerFragmentSubcomponent extends AndroidInjector<TouchPassManagerFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TouchPassManagerFragment> {
  }
}
