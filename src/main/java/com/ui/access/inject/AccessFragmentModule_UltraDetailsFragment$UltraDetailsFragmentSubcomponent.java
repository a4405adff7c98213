/*
 * Declares the Dagger Android injector for UltraDetailsFragment, whose Factory creates an injector
 * bound to one fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.ultra.UltraDetailsFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UltraDetailsFragment$UltraDetailsFragmentSubcomponent extends AndroidInjector<UltraDetailsFragment> {
  interface Factory extends AndroidInjector.Factory<UltraDetailsFragment> {}
}
