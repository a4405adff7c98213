/*
 * Injector subcomponent for UserTouchPassAssignFragment; Dagger creates it through the nested
 * Factory, passing the fragment to be injected.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.detail.applePass.assign.UserTouchPassAssignFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_ApplePassAssignFragment$UserTouchPassAssignFragmentSubcomponent extends AndroidInjector<UserTouchPassAssignFragment> {
  interface Factory extends AndroidInjector.Factory<UserTouchPassAssignFragment> {}
}
