/*
 * Declares the Dagger injector subcomponent for ChoosePersonFragment and the factory that creates
 * it from the fragment instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.person.ChoosePersonFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_ChoosePersonFragment$ChoosePersonFragmentSubcomponent extends AndroidInjector<ChoosePersonFragment> {
  interface Factory extends AndroidInjector.Factory<ChoosePersonFragment> {}
}
