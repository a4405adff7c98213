/*
 * Declares the Dagger Android injector for WiegandReaderManagerFragment, whose nested Factory
 * creates an injector bound to a given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.da.wiegand.WiegandReaderManagerFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_WiegandReaderManagerFragment$WiegandReaderManagerFragmentSubcomponent extends AndroidInjector<WiegandReaderManagerFragment> {
  interface Factory extends AndroidInjector.Factory<WiegandReaderManagerFragment> {}
}
