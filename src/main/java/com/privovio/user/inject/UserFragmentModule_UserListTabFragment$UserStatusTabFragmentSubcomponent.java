package com.privovio.user.inject;

import com.privovio.user.ui.main.fragments.UserStatusTabFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserStatusTabFragment instances.
 */
public interface UserFragmentModule_UserListTabFragment$UserStatusTabFragmentSubcomponent extends AndroidInjector<UserStatusTabFragment> {
  interface Factory extends AndroidInjector.Factory<UserStatusTabFragment> {}
}
