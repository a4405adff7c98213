package com.ui.access.inject;

import com.ui.access.ui.device.edit.DeviceNameEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into DeviceNameEditActivity.
 */
public interface AccessActivityModule_DeviceNameEditActivity$DeviceNameEditActivitySubcomponent extends AndroidInjector<DeviceNameEditActivity> {
  interface Factory extends AndroidInjector.Factory<DeviceNameEditActivity> {
  }
}
