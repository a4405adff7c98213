package com.privovio.identification.inject;

import com.privovio.identification.ui.touchpass.manager.TouchPassManagerActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects TouchPassManagerActivity; the nested Factory creates one subcomponent per activity instance.
 */
@Subcomponent
public interface IdentificationActivityModule_TouchPassManagerActivity$identification_mobileRelease$TouchPassManagerActivitySubcomponent extends AndroidInjector<TouchPassManagerActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TouchPassManagerActivity> {
  }
}
