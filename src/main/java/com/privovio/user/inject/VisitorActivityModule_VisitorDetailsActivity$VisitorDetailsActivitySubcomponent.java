package com.privovio.user.inject;

import com.privovio.user.ui.visitor.details.VisitorDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into VisitorDetailsActivity instances.
 */
public interface VisitorActivityModule_VisitorDetailsActivity$VisitorDetailsActivitySubcomponent extends AndroidInjector<VisitorDetailsActivity> {
  interface Factory extends AndroidInjector.Factory<VisitorDetailsActivity> {}
}
