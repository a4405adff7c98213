package com.privovio.user.inject;

import com.privovio.user.ui.detail.fragment.UserSettingFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserSettingFragment instances.
 */
public interface UserFragmentModule_UserSettingFragment$UserSettingFragmentSubcomponent extends AndroidInjector<UserSettingFragment> {
  interface Factory extends AndroidInjector.Factory<UserSettingFragment> {}
}
