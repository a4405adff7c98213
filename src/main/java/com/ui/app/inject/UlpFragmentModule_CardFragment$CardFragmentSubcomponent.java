/*
 * Declares a Dagger subcomponent that injects CardFragment members; its nested Factory creates
 * that injector for each fragment instance.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.general.card.CardFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UlpFragmentModule_CardFragment$CardFragmentSubcomponent extends AndroidInjector<CardFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CardFragment> {
  }
}
