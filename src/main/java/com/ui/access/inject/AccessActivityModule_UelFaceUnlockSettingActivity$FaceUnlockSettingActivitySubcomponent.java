/*
 * Dagger subcomponent that injects members into a FaceUnlockSettingActivity; its nested Factory
 * produces one injector from each activity instance passed in.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.configure.face.FaceUnlockSettingActivity;

import dagger.android.AndroidInjector;

public interface AccessActivityModule_UelFaceUnlockSettingActivity$FaceUnlockSettingActivitySubcomponent extends AndroidInjector<FaceUnlockSettingActivity> {
  interface Factory extends AndroidInjector.Factory<FaceUnlockSettingActivity> {
  }
}
