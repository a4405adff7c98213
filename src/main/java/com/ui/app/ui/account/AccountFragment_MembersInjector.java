package com.ui.app.ui.account;

import com.privovio.basebusiness.permission.CameraPermissionHelper$Impl;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  public static void injectCameraHelper(AccountFragment instance,
      CameraPermissionHelper$Impl cameraHelper) {
    // Direct field write; the fragment has no camera helper until this runs.
    instance.cameraHelper = cameraHelper;
  }

  public static void injectAppPreference(AccountFragment instance, AppPreference appPreference) {
    // Same direct assignment, with no null check on the value.
    instance.appPreference = appPreference;
  }
}
