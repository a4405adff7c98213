/*
 * Dagger subcomponent that injects dependencies into a DevicesConfigureActivity, with a nested
 * Factory that builds it per activity instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.configure.access.DevicesConfigureActivity;

import dagger.android.AndroidInjector;

public interface AccessActivityModule_DevicesConfigureActivity$DevicesConfigureActivitySubcomponent extends AndroidInjector<DevicesConfigureActivity> {
  interface Factory extends AndroidInjector.Factory<DevicesConfigureActivity> {
  }
}
