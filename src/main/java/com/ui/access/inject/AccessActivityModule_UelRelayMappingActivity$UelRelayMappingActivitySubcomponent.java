/*
 * Dagger subcomponent that performs member injection on a UelRelayMappingActivity; the nested
 * Factory builds one for each activity instance given.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.configure.elevator.mapping.UelRelayMappingActivity;

import dagger.android.AndroidInjector;

public interface AccessActivityModule_UelRelayMappingActivity$UelRelayMappingActivitySubcomponent extends AndroidInjector<UelRelayMappingActivity> {
  interface Factory extends AndroidInjector.Factory<UelRelayMappingActivity> {
  }
}
