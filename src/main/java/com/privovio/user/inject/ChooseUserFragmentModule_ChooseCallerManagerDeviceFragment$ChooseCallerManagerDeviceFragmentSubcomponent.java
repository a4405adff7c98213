/*
 * Dagger Android subcomponent that performs member injection on ChooseCallerManagerDeviceFragment;
 * its Factory builds the subcomponent from the fragment being injected.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerDeviceFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_ChooseCallerManagerDeviceFragment$ChooseCallerManagerDeviceFragmentSubcomponent extends AndroidInjector<ChooseCallerManagerDeviceFragment> {
  interface Factory extends AndroidInjector.Factory<ChooseCallerManagerDeviceFragment> {}
}
