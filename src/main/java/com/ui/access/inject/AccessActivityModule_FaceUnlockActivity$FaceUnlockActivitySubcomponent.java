package com.ui.access.inject;

import com.ui.access.ui.device.configure.face.FaceUnlockActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into FaceUnlockActivity.
 */
public interface AccessActivityModule_FaceUnlockActivity$FaceUnlockActivitySubcomponent extends AndroidInjector<FaceUnlockActivity> {
  interface Factory extends AndroidInjector.Factory<FaceUnlockActivity> {
  }
}
