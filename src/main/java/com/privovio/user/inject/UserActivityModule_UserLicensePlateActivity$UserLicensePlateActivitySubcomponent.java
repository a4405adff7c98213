package com.privovio.user.inject;

import com.privovio.user.ui.detail.licenseplate.UserLicensePlateActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserLicensePlateActivity instances.
 */
public interface UserActivityModule_UserLicensePlateActivity$UserLicensePlateActivitySubcomponent extends AndroidInjector<UserLicensePlateActivity> {
  interface Factory extends AndroidInjector.Factory<UserLicensePlateActivity> {}
}
