/*
 * Declares the Dagger Android subcomponent injecting ChoosePersonUserFragment, with a factory that
 * creates it for the given fragment.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.person.user.ChoosePersonUserFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_ChoosePersonUserFragment$ChoosePersonUserFragmentSubcomponent extends AndroidInjector<ChoosePersonUserFragment> {
  interface Factory extends AndroidInjector.Factory<ChoosePersonUserFragment> {}
}
