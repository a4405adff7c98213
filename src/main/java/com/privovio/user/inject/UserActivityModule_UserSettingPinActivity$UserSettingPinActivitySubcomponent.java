package com.privovio.user.inject;

import com.privovio.user.ui.detail.UserSettingPinActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserSettingPinActivity instances.
 */
public interface UserActivityModule_UserSettingPinActivity$UserSettingPinActivitySubcomponent extends AndroidInjector<UserSettingPinActivity> {
  interface Factory extends AndroidInjector.Factory<UserSettingPinActivity> {}
}
