/*
 * Declares the Dagger Android subcomponent that injects a LocationGroupSelectFragment, with a
 * nested factory that builds the injector for a given fragment instance when Dagger needs one.
 */
package com.ui.location.inject;

import com.ui.location.ui.group.select.LocationGroupSelectFragment;

import dagger.android.AndroidInjector;

public interface LocationFragmentModule_LocationGroupSelectFragment$LocationGroupSelectFragmentSubcomponent extends AndroidInjector<LocationGroupSelectFragment> {
  public interface Factory extends AndroidInjector.Factory<LocationGroupSelectFragment> {}
}
