/*
 * Declares the Dagger Android injector for SubDoorManagerFragment, whose Factory creates an
 * injector bound to a given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.common.hub.subdoor.SubDoorManagerFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_SubDoorManagerFragment$SubDoorManagerFragmentSubcomponent extends AndroidInjector<SubDoorManagerFragment> {
  interface Factory extends AndroidInjector.Factory<SubDoorManagerFragment> {}
}
