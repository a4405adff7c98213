package com.privovio.user.inject;

import com.privovio.user.ui.visitor.edit.VisitorReasonEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into VisitorReasonEditActivity instances.
 */
public interface UserActivityModule_VisitReasonActivity$VisitorReasonEditActivitySubcomponent extends AndroidInjector<VisitorReasonEditActivity> {
  interface Factory extends AndroidInjector.Factory<VisitorReasonEditActivity> {}
}
