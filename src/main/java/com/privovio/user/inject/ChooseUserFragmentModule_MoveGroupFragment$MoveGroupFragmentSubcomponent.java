/*
 * Declares the injector subcomponent for MoveGroupFragment and the factory Dagger uses to build it
 * per fragment.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.move.MoveGroupFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_MoveGroupFragment$MoveGroupFragmentSubcomponent extends AndroidInjector<MoveGroupFragment> {
  interface Factory extends AndroidInjector.Factory<MoveGroupFragment> {}
}
