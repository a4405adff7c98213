package com.privovio.user.inject;

import com.privovio.user.ui.main.fragments.visitor.tab.VisitorsStatusFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into VisitorsStatusFragment instances.
 */
public interface UserFragmentModule_VisitorsStatusFragment$VisitorsStatusFragmentSubcomponent extends AndroidInjector<VisitorsStatusFragment> {
  interface Factory extends AndroidInjector.Factory<VisitorsStatusFragment> {}
}
