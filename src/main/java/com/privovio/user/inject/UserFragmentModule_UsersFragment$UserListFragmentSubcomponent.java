package com.privovio.user.inject;

import com.privovio.user.ui.main.fragments.UserListFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserListFragment instances.
 */
public interface UserFragmentModule_UsersFragment$UserListFragmentSubcomponent extends AndroidInjector<UserListFragment> {
  interface Factory extends AndroidInjector.Factory<UserListFragment> {}
}
