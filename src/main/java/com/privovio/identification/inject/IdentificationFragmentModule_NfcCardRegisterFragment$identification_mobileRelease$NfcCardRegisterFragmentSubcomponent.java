package com.privovio.identification.inject;

import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects NfcCardRegisterFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_NfcCardRegisterFragment$identification_mobileRelease$NfcCardRegisterFragmentSubcomponent extends AndroidInjector<NfcCardRegisterFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<NfcCardRegisterFragment> {
  }
}
