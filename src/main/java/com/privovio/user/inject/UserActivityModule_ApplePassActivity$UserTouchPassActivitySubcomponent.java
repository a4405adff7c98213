package com.privovio.user.inject;

import com.privovio.user.ui.detail.applePass.UserTouchPassActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserTouchPassActivity instances.
 */
public interface UserActivityModule_ApplePassActivity$UserTouchPassActivitySubcomponent extends AndroidInjector<UserTouchPassActivity> {
  interface Factory extends AndroidInjector.Factory<UserTouchPassActivity> {}
}
