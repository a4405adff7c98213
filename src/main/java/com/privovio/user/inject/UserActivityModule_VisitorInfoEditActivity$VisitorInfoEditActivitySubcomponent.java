package com.privovio.user.inject;

import com.privovio.user.ui.visitor.edit.VisitorInfoEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into VisitorInfoEditActivity instances.
 */
public interface UserActivityModule_VisitorInfoEditActivity$VisitorInfoEditActivitySubcomponent extends AndroidInjector<VisitorInfoEditActivity> {
  interface Factory extends AndroidInjector.Factory<VisitorInfoEditActivity> {}
}
