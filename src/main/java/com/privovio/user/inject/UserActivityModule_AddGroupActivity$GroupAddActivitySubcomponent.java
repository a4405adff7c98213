/*
 * Declares the Dagger Android injector subcomponent for GroupAddActivity, built by its nested
 * factory from the activity.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.group.GroupAddActivity;

import dagger.android.AndroidInjector;

public interface UserActivityModule_AddGroupActivity$GroupAddActivitySubcomponent extends AndroidInjector<GroupAddActivity> {
  interface Factory extends AndroidInjector.Factory<GroupAddActivity> {}
}
