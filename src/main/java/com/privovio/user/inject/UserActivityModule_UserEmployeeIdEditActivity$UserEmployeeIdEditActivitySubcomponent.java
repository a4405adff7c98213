package com.privovio.user.inject;

import com.privovio.user.ui.detail.edit.UserEmployeeIdEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserEmployeeIdEditActivity instances.
 */
public interface UserActivityModule_UserEmployeeIdEditActivity$UserEmployeeIdEditActivitySubcomponent extends AndroidInjector<UserEmployeeIdEditActivity> {
  interface Factory extends AndroidInjector.Factory<UserEmployeeIdEditActivity> {}
}
