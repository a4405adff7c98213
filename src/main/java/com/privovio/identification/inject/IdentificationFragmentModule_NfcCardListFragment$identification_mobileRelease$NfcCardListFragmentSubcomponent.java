package com.privovio.identification.inject;

import com.privovio.identification.ui.nfcmanager.list.NfcCardListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects NfcCardListFragment; the nested Factory creates one subcomponent per fragment instance.
 */
@Subcomponent
public interface IdentificationFragmentModule_NfcCardListFragment$identification_mobileRelease$NfcCardListFragmentSubcomponent extends AndroidInjector<NfcCardListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<NfcCardListFragment> {
  }
}
