package com.privovio.user.inject;

import com.privovio.user.ui.detail.edit.UserOnboardDateEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserOnboardDateEditActivity instances.
 */
public interface UserActivityModule_UserOnboardDateEditActivity$UserOnboardDateEditActivitySubcomponent extends AndroidInjector<UserOnboardDateEditActivity> {
  interface Factory extends AndroidInjector.Factory<UserOnboardDateEditActivity> {}
}
