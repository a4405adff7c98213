package com.privovio.user.inject;

import com.privovio.user.ui.detail.edit.UserPassNameEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserPassNameEditActivity instances.
 */
public interface UserActivityModule_UserPassNameEditActivity$UserPassNameEditActivitySubcomponent extends AndroidInjector<UserPassNameEditActivity> {
  interface Factory extends AndroidInjector.Factory<UserPassNameEditActivity> {}
}
