package com.privovio.user.inject;

import com.privovio.user.ui.detail.face.UserFaceAddActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserFaceAddActivity instances.
 */
public interface UserActivityModule_UserFaceAddActivity$UserFaceAddActivitySubcomponent extends AndroidInjector<UserFaceAddActivity> {
  interface Factory extends AndroidInjector.Factory<UserFaceAddActivity> {}
}
