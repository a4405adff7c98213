package com.privovio.identification.inject;

import com.privovio.identification.ui.nfcmanager.detail.NfcCardDetailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects NfcCardDetailFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_NfcCardDetailFragment$identification_mobileRelease$NfcCardDetailFragmentSubcomponent extends AndroidInjector<NfcCardDetailFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<NfcCardDetailFragment> {
  }
}
