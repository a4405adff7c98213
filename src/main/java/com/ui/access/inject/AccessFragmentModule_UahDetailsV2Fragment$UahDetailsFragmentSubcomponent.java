/*
 * Declares the Dagger Android injector for UahDetailsFragment, whose Factory creates an injector
 * bound to one fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.uah.UahDetailsFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UahDetailsV2Fragment$UahDetailsFragmentSubcomponent extends AndroidInjector<UahDetailsFragment> {
  interface Factory extends AndroidInjector.Factory<UahDetailsFragment> {}
}
