package com.privovio.user.inject;

import com.privovio.user.ui.main.fragments.visitor.simple.VisitorListFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into VisitorListFragment instances.
 */
public interface UserFragmentModule_VisitorListFragment$VisitorListFragmentSubcomponent extends AndroidInjector<VisitorListFragment> {
  interface Factory extends AndroidInjector.Factory<VisitorListFragment> {}
}
