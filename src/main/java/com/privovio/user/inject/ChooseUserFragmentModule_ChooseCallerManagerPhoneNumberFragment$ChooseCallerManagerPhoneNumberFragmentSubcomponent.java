/*
 * Declares the injector subcomponent for ChooseCallerManagerPhoneNumberFragment, plus the factory
 * Dagger calls with that fragment instance to create it.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerPhoneNumberFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_ChooseCallerManagerPhoneNumberFragment$ChooseCallerManagerPhoneNumberFragmentSubcomponent extends AndroidInjector<ChooseCallerManagerPhoneNumberFragment> {
  interface Factory extends AndroidInjector.Factory<ChooseCallerManagerPhoneNumberFragment> {}
}
