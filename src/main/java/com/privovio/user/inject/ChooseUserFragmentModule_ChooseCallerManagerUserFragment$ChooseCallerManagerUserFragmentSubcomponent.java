/*
 * Subcomponent through which Dagger injects ChooseCallerManagerUserFragment, with a nested factory
 * that creates it from the fragment instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerUserFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_ChooseCallerManagerUserFragment$ChooseCallerManagerUserFragmentSubcomponent extends AndroidInjector<ChooseCallerManagerUserFragment> {
  interface Factory extends AndroidInjector.Factory<ChooseCallerManagerUserFragment> {}
}
