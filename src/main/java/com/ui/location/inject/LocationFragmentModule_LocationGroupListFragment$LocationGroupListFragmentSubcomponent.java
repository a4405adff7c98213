/*
 * Declares the Dagger Android subcomponent that injects a LocationGroupListFragment, with a nested
 * factory that builds the injector for a given fragment instance.
 */
package com.ui.location.inject;

import com.ui.location.ui.group.list.LocationGroupListFragment;

import dagger.android.AndroidInjector;

public interface LocationFragmentModule_LocationGroupListFragment$LocationGroupListFragmentSubcomponent extends AndroidInjector<LocationGroupListFragment> {
  public interface Factory extends AndroidInjector.Factory<LocationGroupListFragment> {}
}
