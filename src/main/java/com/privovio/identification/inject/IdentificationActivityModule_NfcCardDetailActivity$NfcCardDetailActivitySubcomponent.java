package com.privovio.identification.inject;

import com.privovio.identification.ui.nfcmanager.detail.NfcCardDetailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects NfcCardDetailActivity; the nested Factory creates one subcomponent per activity instance.
 */
@Subcomponent
public interface IdentificationActivityModule_NfcCardDetailActivity$NfcCardDetailActivitySubcomponent extends AndroidInjector<NfcCardDetailActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<NfcCardDetailActivity> {
  }
}
