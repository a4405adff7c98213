/*
 * Declares the Dagger Android injector for WiegandReaderOverviewFragment, whose nested Factory
 * creates an injector bound to a given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.da.wiegand.WiegandReaderOverviewFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_WiegandReaderOverviewFragment$WiegandReaderOverviewFragmentSubcomponent extends AndroidInjector<WiegandReaderOverviewFragment> {
  interface Factory extends AndroidInjector.Factory<WiegandReaderOverviewFragment> {}
}
