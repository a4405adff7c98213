package com.privovio.user.inject;

import com.privovio.user.ui.detail.edit.UserFaceEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserFaceEditActivity instances.
 */
public interface UserActivityModule_UserFaceEditActivity$UserFaceEditActivitySubcomponent extends AndroidInjector<UserFaceEditActivity> {
  interface Factory extends AndroidInjector.Factory<UserFaceEditActivity> {}
}
