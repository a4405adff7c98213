/*
 * Declares the Dagger Android injector for UahDetailsManageFragment, whose Factory creates an
 * injector bound to a given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.uah.UahDetailsManageFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UahDetailsV2ManageFragment$UahDetailsManageFragmentSubcomponent extends AndroidInjector<UahDetailsManageFragment> {
  interface Factory extends AndroidInjector.Factory<UahDetailsManageFragment> {}
}
