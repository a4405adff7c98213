package com.privovio.user.inject;

import com.privovio.user.ui.group.GroupDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into GroupDetailActivity instances.
 */
public interface UserActivityModule_GroupDetailActivity$GroupDetailActivitySubcomponent extends AndroidInjector<GroupDetailActivity> {
  interface Factory extends AndroidInjector.Factory<GroupDetailActivity> {}
}
