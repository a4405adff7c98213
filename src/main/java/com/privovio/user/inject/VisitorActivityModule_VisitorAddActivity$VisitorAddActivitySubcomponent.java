package com.privovio.user.inject;

import com.privovio.user.ui.visitor.add.VisitorAddActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into VisitorAddActivity instances.
 */
public interface VisitorActivityModule_VisitorAddActivity$VisitorAddActivitySubcomponent extends AndroidInjector<VisitorAddActivity> {
  interface Factory extends AndroidInjector.Factory<VisitorAddActivity> {}
}
