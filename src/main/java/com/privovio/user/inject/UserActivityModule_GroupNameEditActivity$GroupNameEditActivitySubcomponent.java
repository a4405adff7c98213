package com.privovio.user.inject;

import com.privovio.user.ui.group.edit.GroupNameEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into GroupNameEditActivity instances.
 */
public interface UserActivityModule_GroupNameEditActivity$GroupNameEditActivitySubcomponent extends AndroidInjector<GroupNameEditActivity> {
  interface Factory extends AndroidInjector.Factory<GroupNameEditActivity> {}
}
