package com.privovio.user.inject;

import com.privovio.user.ui.identity.InviteUsersStandardFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into InviteUsersStandardFragment instances.
 */
public interface UserFragmentModule_InviteUsersStandardFragment$InviteUsersStandardFragmentSubcomponent extends AndroidInjector<InviteUsersStandardFragment> {
  interface Factory extends AndroidInjector.Factory<InviteUsersStandardFragment> {}
}
