/*
 * Declares a Dagger subcomponent that injects MfaListFragment members; its nested Factory creates
 * that injector for each fragment instance passed in.
 */
package com.ui.app.inject;

import com.ui.app.ui.login.mfav2.fragment.MfaListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UlpFragmentModule_MfaListFragment$MfaListFragmentSubcomponent extends AndroidInjector<MfaListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MfaListFragment> {
  }
}
