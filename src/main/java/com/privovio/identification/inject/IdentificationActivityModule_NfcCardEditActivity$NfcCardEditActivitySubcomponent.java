package com.privovio.identification.inject;

import com.privovio.identification.ui.nfcmanager.edit.NfcCardEditActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects NfcCardEditActivity; the nested Factory creates one subcomponent per activity instance.
 */
@Subcomponent
public interface IdentificationActivityModule_NfcCardEditActivity$NfcCardEditActivitySubcomponent extends AndroidInjector<NfcCardEditActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<NfcCardEditActivity> {
  }
}
