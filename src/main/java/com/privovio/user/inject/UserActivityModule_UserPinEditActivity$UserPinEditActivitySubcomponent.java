package com.privovio.user.inject;

import com.privovio.user.ui.detail.edit.UserPinEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserPinEditActivity instances.
 */
public interface UserActivityModule_UserPinEditActivity$UserPinEditActivitySubcomponent extends AndroidInjector<UserPinEditActivity> {
  interface Factory extends AndroidInjector.Factory<UserPinEditActivity> {}
}
