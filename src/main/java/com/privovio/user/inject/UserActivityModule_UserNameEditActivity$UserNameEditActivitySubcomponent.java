package com.privovio.user.inject;

import com.privovio.user.ui.detail.edit.UserNameEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserNameEditActivity instances.
 */
public interface UserActivityModule_UserNameEditActivity$UserNameEditActivitySubcomponent extends AndroidInjector<UserNameEditActivity> {
  interface Factory extends AndroidInjector.Factory<UserNameEditActivity> {}
}
