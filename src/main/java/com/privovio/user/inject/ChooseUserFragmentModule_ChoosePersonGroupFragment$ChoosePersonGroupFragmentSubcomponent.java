/*
 * Subcomponent that lets Dagger inject ChoosePersonGroupFragment; its Factory receives the
 * fragment instance and builds the injector.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.person.group.ChoosePersonGroupFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_ChoosePersonGroupFragment$ChoosePersonGroupFragmentSubcomponent extends AndroidInjector<ChoosePersonGroupFragment> {
  interface Factory extends AndroidInjector.Factory<ChoosePersonGroupFragment> {}
}
