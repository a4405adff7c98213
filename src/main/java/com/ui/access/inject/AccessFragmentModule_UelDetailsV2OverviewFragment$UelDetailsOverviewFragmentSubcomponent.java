/*
 * Declares the Dagger Android injector for UelDetailsOverviewFragment, whose nested Factory
 * creates an injector bound to a given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.uel.UelDetailsOverviewFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UelDetailsV2OverviewFragment$UelDetailsOverviewFragmentSubcomponent extends AndroidInjector<UelDetailsOverviewFragment> {
  interface Factory extends AndroidInjector.Factory<UelDetailsOverviewFragment> {}
}
