/*
 * Injector subcomponent for ChooseSingleUserFragment; Dagger builds it through the nested Factory
 * from the fragment instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.single.ChooseSingleUserFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_ChooseSingleUserFragment$ChooseSingleUserFragmentSubcomponent extends AndroidInjector<ChooseSingleUserFragment> {
  interface Factory extends AndroidInjector.Factory<ChooseSingleUserFragment> {}
}
