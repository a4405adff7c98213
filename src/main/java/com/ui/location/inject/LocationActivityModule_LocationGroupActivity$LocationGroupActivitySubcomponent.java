/*
 * Declares the Dagger Android subcomponent that injects a LocationGroupActivity, with a nested
 * factory that builds the injector for a given activity.
 */
package com.ui.location.inject;

import com.ui.location.ui.group.LocationGroupActivity;

import dagger.android.AndroidInjector;

public interface LocationActivityModule_LocationGroupActivity$LocationGroupActivitySubcomponent extends AndroidInjector<LocationGroupActivity> {
  public interface Factory extends AndroidInjector.Factory<LocationGroupActivity> {}
}
