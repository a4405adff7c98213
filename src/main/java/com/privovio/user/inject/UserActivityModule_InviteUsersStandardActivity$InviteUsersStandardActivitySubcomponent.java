package com.privovio.user.inject;

import com.privovio.user.ui.identity.InviteUsersStandardActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into InviteUsersStandardActivity instances.
 */
public interface UserActivityModule_InviteUsersStandardActivity$InviteUsersStandardActivitySubcomponent extends AndroidInjector<InviteUsersStandardActivity> {
  interface Factory extends AndroidInjector.Factory<InviteUsersStandardActivity> {}
}
