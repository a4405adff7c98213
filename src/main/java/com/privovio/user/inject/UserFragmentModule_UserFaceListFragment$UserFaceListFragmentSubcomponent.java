package com.privovio.user.inject;

import com.privovio.user.ui.detail.face.UserFaceListFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserFaceListFragment instances.
 */
public interface UserFragmentModule_UserFaceListFragment$UserFaceListFragmentSubcomponent extends AndroidInjector<UserFaceListFragment> {
  interface Factory extends AndroidInjector.Factory<UserFaceListFragment> {}
}
