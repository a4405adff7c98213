package com.privovio.identification.inject;

import com.privovio.identification.ui.nfcmanager.NfcCardManagerActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects NfcCardManagerActivity; the nested Factory creates one subcomponent per activity instance.
 */
@Subcomponent
public interface IdentificationActivityModule_NfcCardManagerActivity$NfcCardManagerActivitySubcomponent extends AndroidInjector<NfcCardManagerActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<NfcCardManagerActivity> {
  }
}
