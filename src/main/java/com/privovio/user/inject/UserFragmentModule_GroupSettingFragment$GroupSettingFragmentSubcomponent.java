package com.privovio.user.inject;

import com.privovio.user.ui.group.fragment.GroupSettingFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into GroupSettingFragment instances.
 */
public interface UserFragmentModule_GroupSettingFragment$GroupSettingFragmentSubcomponent extends AndroidInjector<GroupSettingFragment> {
  interface Factory extends AndroidInjector.Factory<GroupSettingFragment> {}
}
