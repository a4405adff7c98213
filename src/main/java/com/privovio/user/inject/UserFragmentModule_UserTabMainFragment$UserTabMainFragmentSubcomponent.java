package com.privovio.user.inject;

import com.privovio.user.ui.main.UserTabMainFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserTabMainFragment instances.
 */
public interface UserFragmentModule_UserTabMainFragment$UserTabMainFragmentSubcomponent extends AndroidInjector<UserTabMainFragment> {
  interface Factory extends AndroidInjector.Factory<UserTabMainFragment> {}
}
