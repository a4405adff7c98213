/*
 * Dagger Android subcomponent for injecting ChooseDoorGuardFragment; the nested Factory builds it
 * from the fragment being injected.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_ChooseDoorGuardFragment$ChooseDoorGuardFragmentSubcomponent extends AndroidInjector<ChooseDoorGuardFragment> {
  interface Factory extends AndroidInjector.Factory<ChooseDoorGuardFragment> {}
}
