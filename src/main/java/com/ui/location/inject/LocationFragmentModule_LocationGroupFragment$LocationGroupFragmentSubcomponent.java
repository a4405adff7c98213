/*
 * Declares the Dagger Android subcomponent that injects a LocationGroupFragment, with a nested
 * factory that builds the injector for a given fragment.
 */
package com.ui.location.inject;

import com.ui.location.ui.group.LocationGroupFragment;

import dagger.android.AndroidInjector;

public interface LocationFragmentModule_LocationGroupFragment$LocationGroupFragmentSubcomponent extends AndroidInjector<LocationGroupFragment> {
  public interface Factory extends AndroidInjector.Factory<LocationGroupFragment> {}
}
