/*
 * Declares a Dagger subcomponent that injects LoginFragment members; its nested Factory creates
 * that injector for each fragment instance.
 */
package com.ui.app.inject;

import com.ui.app.ui.login.LoginFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UlpFragmentModule_LoginFragment$LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoginFragment> {
  }
}
