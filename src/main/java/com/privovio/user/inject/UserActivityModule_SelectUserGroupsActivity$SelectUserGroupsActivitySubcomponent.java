package com.privovio.user.inject;

import com.privovio.user.ui.department.SelectUserGroupsActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into SelectUserGroupsActivity instances.
 */
public interface UserActivityModule_SelectUserGroupsActivity$SelectUserGroupsActivitySubcomponent extends AndroidInjector<SelectUserGroupsActivity> {
  interface Factory extends AndroidInjector.Factory<SelectUserGroupsActivity> {}
}
