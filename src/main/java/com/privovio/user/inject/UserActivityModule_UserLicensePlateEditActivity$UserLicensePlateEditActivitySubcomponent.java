package com.privovio.user.inject;

import com.privovio.user.ui.detail.licenseplate.UserLicensePlateEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserLicensePlateEditActivity instances.
 */
public interface UserActivityModule_UserLicensePlateEditActivity$UserLicensePlateEditActivitySubcomponent extends AndroidInjector<UserLicensePlateEditActivity> {
  interface Factory extends AndroidInjector.Factory<UserLicensePlateEditActivity> {}
}
