package com.privovio.user.inject;

import com.privovio.user.ui.group.fragment.GroupUserFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into GroupUserFragment instances.
 */
public interface UserFragmentModule_GroupUserFragment$GroupUserFragmentSubcomponent extends AndroidInjector<GroupUserFragment> {
  interface Factory extends AndroidInjector.Factory<GroupUserFragment> {}
}
