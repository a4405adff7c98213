package com.privovio.identification.inject;

import com.privovio.identification.ui.touchpass.detail.log.TouchPassLogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects TouchPassLogFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_TouchPassLogFragment$identification_mobileRelease$TouchPassLogFragmentSubcomponent extends AndroidInjector<TouchPassLogFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TouchPassLogFragment> {
  }
}
