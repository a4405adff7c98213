package com.privovio.user.inject;

import com.privovio.user.ui.detail.edit.UserPassEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserPassEditActivity instances.
 */
public interface UserActivityModule_UserPassEditActivity$UserPassEditActivitySubcomponent extends AndroidInjector<UserPassEditActivity> {
  interface Factory extends AndroidInjector.Factory<UserPassEditActivity> {}
}
