/*
 * Dagger subcomponent that injects ChooseNfcCardListActivity through AndroidInjector; the nested
 * Factory builds the injector from the activity instance being injected.
 */
package com.privovio.identification.inject;

import com.privovio.identification.ui.choose.list.ChooseNfcCardListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface IdentificationActivityModule_ChooseNfcCardListActivity$identification_mobileRelease$ChooseNfcCardListActivitySubcomponent extends AndroidInjector<ChooseNfcCardListActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChooseNfcCardListActivity> {
  }
}
