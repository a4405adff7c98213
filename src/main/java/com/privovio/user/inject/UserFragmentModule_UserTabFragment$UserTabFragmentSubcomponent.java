package com.privovio.user.inject;

import com.privovio.user.ui.main.fragments.UserTabFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserTabFragment instances.
 */
public interface UserFragmentModule_UserTabFragment$UserTabFragmentSubcomponent extends AndroidInjector<UserTabFragment> {
  interface Factory extends AndroidInjector.Factory<UserTabFragment> {}
}
