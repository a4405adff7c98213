/*
 * Declares a Dagger subcomponent that injects LocalLoginFragment members; its nested Factory
 * creates that injector for each fragment instance passed in.
 */
package com.ui.app.inject;

import com.ui.app.ui.login.local.LocalLoginFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UlpFragmentModule_LocalLoginFragment$LocalLoginFragmentSubcomponent extends AndroidInjector<LocalLoginFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LocalLoginFragment> {
  }
}
