package com.privovio.user.inject;

import com.privovio.user.ui.detail.fragment.UserOverviewFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserOverviewFragment instances.
 */
public interface UserFragmentModule_UserOverviewFragment$UserOverviewFragmentSubcomponent extends AndroidInjector<UserOverviewFragment> {
  interface Factory extends AndroidInjector.Factory<UserOverviewFragment> {}
}
