package com.privovio.identification.inject;

import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterResultFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects NfcCardRegisterResultFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_NfcCardRegisterResultFragment$identification_mobileRelease$NfcCardRegisterResultFragmentSubcomponent extends AndroidInjector<NfcCardRegisterResultFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<NfcCardRegisterResultFragment> {
  }
}
