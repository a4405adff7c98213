package com.privovio.user.inject;

import com.privovio.user.ui.detail.edit.UserEmailEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserEmailEditActivity instances.
 */
public interface UserActivityModule_UserEmailEditActivity$UserEmailEditActivitySubcomponent extends AndroidInjector<UserEmailEditActivity> {
  interface Factory extends AndroidInjector.Factory<UserEmailEditActivity> {}
}
