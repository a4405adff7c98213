package com.privovio.user.inject;

import com.privovio.user.ui.add.AddUserActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into AddUserActivity instances.
 */
public interface UserActivityModule_AddUserActivity$AddUserActivitySubcomponent extends AndroidInjector<AddUserActivity> {
  interface Factory extends AndroidInjector.Factory<AddUserActivity> {}
}
