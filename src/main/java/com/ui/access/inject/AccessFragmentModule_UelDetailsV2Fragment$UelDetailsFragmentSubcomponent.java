/*
 * Declares the Dagger Android injector for UelDetailsFragment, whose Factory creates an injector
 * bound to one fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.uel.UelDetailsFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UelDetailsV2Fragment$UelDetailsFragmentSubcomponent extends AndroidInjector<UelDetailsFragment> {
  interface Factory extends AndroidInjector.Factory<UelDetailsFragment> {}
}
