package com.privovio.identification.inject;

import com.privovio.identification.ui.nfcmanager.register.transfer.NfcCardTransferFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects NfcCardTransferFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_NfcCardTransferFragment$identification_mobileRelease$NfcCardTransferFragmentSubcomponent extends AndroidInjector<NfcCardTransferFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<NfcCardTransferFragment> {
  }
}
