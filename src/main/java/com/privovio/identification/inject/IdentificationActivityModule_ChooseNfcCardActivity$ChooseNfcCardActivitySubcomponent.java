/*
 * Dagger subcomponent that injects a ChooseNfcCardActivity; its Factory creates one injector for
 * each activity instance handed to it.
 */
package com.privovio.identification.inject;

import com.privovio.identification.ui.choose.ChooseNfcCardActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface IdentificationActivityModule_ChooseNfcCardActivity$ChooseNfcCardActivitySubcomponent extends AndroidInjector<ChooseNfcCardActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChooseNfcCardActivity> {
  }
}
