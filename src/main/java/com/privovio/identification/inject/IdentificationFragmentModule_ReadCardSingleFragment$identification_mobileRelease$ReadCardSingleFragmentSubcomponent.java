package com.privovio.identification.inject;

import com.privovio.identification.ui.nfcmanager.register.read.single.ReadCardSingleFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects ReadCardSingleFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_ReadCardSingleFragment$identification_mobileRelease$ReadCardSingleFragmentSubcomponent extends AndroidInjector<ReadCardSingleFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ReadCardSingleFragment> {
  }
}
