/*
 * Declares a Dagger subcomponent that injects EmerFragment members; its nested Factory creates
 * that injector for each fragment instance.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.general.emer.EmerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UlpFragmentModule_EmerFragment$EmerFragmentSubcomponent extends AndroidInjector<EmerFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<EmerFragment> {
  }
}
