/*
 * Declares the Dagger Android subcomponent that injects an EditFloorV2Activity, with a nested
 * factory that builds the injector for a given activity.
 */
package com.ui.location.inject;

import com.ui.location.ui.floor.editv2.EditFloorV2Activity;

import dagger.android.AndroidInjector;

public interface LocationActivityModule_EditFloorV2Activity$EditFloorV2ActivitySubcomponent extends AndroidInjector<EditFloorV2Activity> {
  public interface Factory extends AndroidInjector.Factory<EditFloorV2Activity> {}
}
