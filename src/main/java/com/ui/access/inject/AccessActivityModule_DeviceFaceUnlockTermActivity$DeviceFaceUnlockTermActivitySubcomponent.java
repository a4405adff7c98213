package com.ui.access.inject;

import com.ui.access.ui.device.configure.face.DeviceFaceUnlockTermActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into DeviceFaceUnlockTermActivity.
 */
public interface AccessActivityModule_DeviceFaceUnlockTermActivity$DeviceFaceUnlockTermActivitySubcomponent extends AndroidInjector<DeviceFaceUnlockTermActivity> {
  interface Factory extends AndroidInjector.Factory<DeviceFaceUnlockTermActivity> {
  }
}
