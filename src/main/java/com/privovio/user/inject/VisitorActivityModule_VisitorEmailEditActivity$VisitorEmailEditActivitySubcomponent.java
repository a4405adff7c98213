package com.privovio.user.inject;

import com.privovio.user.ui.visitor.edit.VisitorEmailEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into VisitorEmailEditActivity instances.
 */
public interface VisitorActivityModule_VisitorEmailEditActivity$VisitorEmailEditActivitySubcomponent extends AndroidInjector<VisitorEmailEditActivity> {
  interface Factory extends AndroidInjector.Factory<VisitorEmailEditActivity> {}
}
