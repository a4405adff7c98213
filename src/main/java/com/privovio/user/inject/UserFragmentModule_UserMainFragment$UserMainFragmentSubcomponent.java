package com.privovio.user.inject;

import com.privovio.user.ui.detail.UserMainFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserMainFragment instances.
 */
public interface UserFragmentModule_UserMainFragment$UserMainFragmentSubcomponent extends AndroidInjector<UserMainFragment> {
  interface Factory extends AndroidInjector.Factory<UserMainFragment> {}
}
