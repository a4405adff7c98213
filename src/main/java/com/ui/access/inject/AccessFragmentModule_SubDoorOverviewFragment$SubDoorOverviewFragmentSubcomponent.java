/*
 * Declares the Dagger Android injector for SubDoorOverviewFragment, whose Factory creates an
 * injector bound to a given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.common.hub.subdoor.SubDoorOverviewFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_SubDoorOverviewFragment$SubDoorOverviewFragmentSubcomponent extends AndroidInjector<SubDoorOverviewFragment> {
  interface Factory extends AndroidInjector.Factory<SubDoorOverviewFragment> {}
}
