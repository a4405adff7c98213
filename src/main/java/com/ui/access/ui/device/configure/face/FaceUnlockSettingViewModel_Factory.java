/*
 * Creates the face-unlock setting view model from a given state; the factory holds no
 * dependencies, so get and the static newInstance produce the same result.
 */
package com.ui.access.ui.device.configure.face;

public final class FaceUnlockSettingViewModel_Factory {
  public FaceUnlockSettingViewModel get(FaceUnlockSettingViewState state) {
    return newInstance(state);
  }

  public static FaceUnlockSettingViewModel_Factory create() {
    return new FaceUnlockSettingViewModel_Factory();
  }

  public static FaceUnlockSettingViewModel newInstance(FaceUnlockSettingViewState state) {
    return new FaceUnlockSettingViewModel(state);
  }
}
