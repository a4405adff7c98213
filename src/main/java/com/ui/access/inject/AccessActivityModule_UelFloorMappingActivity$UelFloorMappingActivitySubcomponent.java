/*
 * Dagger subcomponent that injects dependencies into a UelFloorMappingActivity, created through
 * the nested Factory from the activity instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.uel.mapping.UelFloorMappingActivity;

import dagger.android.AndroidInjector;

public interface AccessActivityModule_UelFloorMappingActivity$UelFloorMappingActivitySubcomponent extends AndroidInjector<UelFloorMappingActivity> {
  interface Factory extends AndroidInjector.Factory<UelFloorMappingActivity> {
  }
}
