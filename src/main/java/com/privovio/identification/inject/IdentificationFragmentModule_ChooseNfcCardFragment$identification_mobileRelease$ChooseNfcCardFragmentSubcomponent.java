/*
 * Dagger subcomponent that injects ChooseNfcCardFragment through AndroidInjector; the nested
 * Factory builds the injector from the fragment instance being injected.
 */
package com.privovio.identification.inject;

import com.privovio.identification.ui.choose.ChooseNfcCardFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface IdentificationFragmentModule_ChooseNfcCardFragment$identification_mobileRelease$ChooseNfcCardFragmentSubcomponent extends AndroidInjector<ChooseNfcCardFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChooseNfcCardFragment> {
  }
}
