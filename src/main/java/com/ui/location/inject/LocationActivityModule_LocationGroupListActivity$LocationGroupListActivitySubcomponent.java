/*
 * Declares the Dagger Android subcomponent that injects a LocationGroupListActivity, with a nested
 * factory that builds the injector for a given activity instance.
 */
package com.ui.location.inject;

import com.ui.location.ui.group.list.LocationGroupListActivity;

import dagger.android.AndroidInjector;

public interface LocationActivityModule_LocationGroupListActivity$LocationGroupListActivitySubcomponent extends AndroidInjector<LocationGroupListActivity> {
  public interface Factory extends AndroidInjector.Factory<LocationGroupListActivity> {}
}
