/*
 * Declares a Dagger subcomponent that injects MfaDetailsFragment members; its nested Factory
 * creates that injector for each fragment instance passed in.
 */
package com.ui.app.inject;

import com.ui.app.ui.login.mfav2.fragment.MfaDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UlpFragmentModule_MfaDetailsFragment$MfaDetailsFragmentSubcomponent extends AndroidInjector<MfaDetailsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MfaDetailsFragment> {
  }
}
