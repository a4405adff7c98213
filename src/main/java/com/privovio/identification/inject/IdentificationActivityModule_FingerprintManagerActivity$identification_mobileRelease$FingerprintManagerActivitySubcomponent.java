package com.privovio.identification.inject;

import com.privovio.identification.ui.fingerprint.FingerprintManagerActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects FingerprintManagerActivity; the nested Factory creates one subcomponent per activity instance.
 */
@Subcomponent
public interface IdentificationActivityModule_FingerprintManagerActivity$identification_mobileRelease$FingerprintManagerActivitySubcomponent extends AndroidInjector<FingerprintManagerActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FingerprintManagerActivity> {
  }
}
