/*
 * Dagger Android subcomponent that injects ChooseSingleVisitorFragment, paired with a factory that
 * creates it from the fragment being injected.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.single.ChooseSingleVisitorFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_ChooseSingleVisitorFragment$ChooseSingleVisitorFragmentSubcomponent extends AndroidInjector<ChooseSingleVisitorFragment> {
  interface Factory extends AndroidInjector.Factory<ChooseSingleVisitorFragment> {}
}
