package com.privovio.user.inject;

import com.privovio.user.ui.main.fragments.search.UserTabSearchFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserTabSearchFragment instances.
 */
public interface UserFragmentModule_UserTabSearchFragment$UserTabSearchFragmentSubcomponent extends AndroidInjector<UserTabSearchFragment> {
  interface Factory extends AndroidInjector.Factory<UserTabSearchFragment> {}
}
