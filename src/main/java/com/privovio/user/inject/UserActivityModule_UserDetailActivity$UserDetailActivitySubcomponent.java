package com.privovio.user.inject;

import com.privovio.user.ui.detail.UserDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserDetailActivity instances.
 */
public interface UserActivityModule_UserDetailActivity$UserDetailActivitySubcomponent extends AndroidInjector<UserDetailActivity> {
  interface Factory extends AndroidInjector.Factory<UserDetailActivity> {}
}
