package com.privovio.user.inject;

import com.privovio.user.ui.department.list.UserGroupListActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserGroupListActivity instances.
 */
public interface UserActivityModule_UserGroupListActivity$UserGroupListActivitySubcomponent extends AndroidInjector<UserGroupListActivity> {
  interface Factory extends AndroidInjector.Factory<UserGroupListActivity> {}
}
