/*
 * Declares the Dagger Android injector for UelDetailsManageFragment, whose Factory creates an
 * injector bound to a given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.uel.UelDetailsManageFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UelDetailsV2ManageFragment$UelDetailsManageFragmentSubcomponent extends AndroidInjector<UelDetailsManageFragment> {
  interface Factory extends AndroidInjector.Factory<UelDetailsManageFragment> {}
}
