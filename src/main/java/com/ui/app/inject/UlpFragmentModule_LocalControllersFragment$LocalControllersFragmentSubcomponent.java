/*
 * Declares a Dagger subcomponent that injects LocalControllersFragment members; its nested Factory
 * creates that injector for each fragment instance it is given.
 */
package com.ui.app.inject;

import com.ui.app.ui.login.local.LocalControllersFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UlpFragmentModule_LocalControllersFragment$LocalControllersFragmentSubcomponent extends AndroidInjector<LocalControllersFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LocalControllersFragment> {
  }
}
