package com.privovio.identification.inject;

import com.privovio.identification.ui.nfcmanager.detail.NfcCardLogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects NfcCardLogFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_NfcCardLogFragment$identification_mobileRelease$NfcCardLogFragmentSubcomponent extends AndroidInjector<NfcCardLogFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<NfcCardLogFragment> {
  }
}
