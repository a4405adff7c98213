package com.privovio.identification.inject;

import com.privovio.identification.ui.nfcmanager.choose.NfcCardSelectFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects NfcCardSelectFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_NfcCardSelectFragment$identification_mobileRelease$NfcCardSelectFragmentSubcomponent extends AndroidInjector<NfcCardSelectFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<NfcCardSelectFragment> {
  }
}
