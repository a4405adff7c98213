package com.privovio.user.inject;

import com.privovio.user.ui.detail.policy.UserPolicyActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserPolicyActivity instances.
 */
public interface UserActivityModule_UserPolicyActivity$UserPolicyActivitySubcomponent extends AndroidInjector<UserPolicyActivity> {
  interface Factory extends AndroidInjector.Factory<UserPolicyActivity> {}
}
