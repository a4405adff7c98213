package com.privovio.user.inject;

import com.privovio.user.ui.main.fragments.GroupListFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into GroupListFragment instances.
 */
public interface UserFragmentModule_UserGroupListFragment$GroupListFragmentSubcomponent extends AndroidInjector<GroupListFragment> {
  interface Factory extends AndroidInjector.Factory<GroupListFragment> {}
}
