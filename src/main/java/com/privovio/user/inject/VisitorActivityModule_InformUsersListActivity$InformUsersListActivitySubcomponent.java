package com.privovio.user.inject;

import com.privovio.user.ui.visitor.details.manage.InformUsersListActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into InformUsersListActivity instances.
 */
public interface VisitorActivityModule_InformUsersListActivity$InformUsersListActivitySubcomponent extends AndroidInjector<InformUsersListActivity> {
  interface Factory extends AndroidInjector.Factory<InformUsersListActivity> {}
}
