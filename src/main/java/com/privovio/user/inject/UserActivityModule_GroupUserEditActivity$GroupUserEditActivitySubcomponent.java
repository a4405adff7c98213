package com.privovio.user.inject;

import com.privovio.user.ui.group.edit.GroupUserEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into GroupUserEditActivity instances.
 */
public interface UserActivityModule_GroupUserEditActivity$GroupUserEditActivitySubcomponent extends AndroidInjector<GroupUserEditActivity> {
  interface Factory extends AndroidInjector.Factory<GroupUserEditActivity> {}
}
