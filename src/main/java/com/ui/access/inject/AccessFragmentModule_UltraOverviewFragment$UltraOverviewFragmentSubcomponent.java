/*
 * Declares the Dagger Android injector for UltraOverviewFragment, whose Factory creates an
 * injector bound to a given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.ultra.overview.UltraOverviewFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UltraOverviewFragment$UltraOverviewFragmentSubcomponent extends AndroidInjector<UltraOverviewFragment> {
  interface Factory extends AndroidInjector.Factory<UltraOverviewFragment> {}
}
