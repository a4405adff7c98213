/*
 * Dagger subcomponent that injects ChooseNfcCardSelectFragment through AndroidInjector; the nested
 * Factory builds the injector from the fragment instance being injected.
 */
package com.privovio.identification.inject;

import com.privovio.identification.ui.choose.ChooseNfcCardSelectFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface IdentificationFragmentModule_ChooseNfcCardSelectFragment$identification_mobileRelease$ChooseNfcCardSelectFragmentSubcomponent extends AndroidInjector<ChooseNfcCardSelectFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChooseNfcCardSelectFragment> {
  }
}
