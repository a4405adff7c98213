package com.privovio.user.inject;

import com.privovio.user.ui.main.fragments.visitor.tab.VisitorsStatusTabFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into VisitorsStatusTabFragment instances.
 */
public interface UserFragmentModule_VisitorsStatusTabFragment$VisitorsStatusTabFragmentSubcomponent extends AndroidInjector<VisitorsStatusTabFragment> {
  interface Factory extends AndroidInjector.Factory<VisitorsStatusTabFragment> {}
}
