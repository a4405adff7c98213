/*
 * Dagger subcomponent performing member injection on AddEmailActivity; its Factory creates it from
 * the activity instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.doorguard.AddEmailActivity;

import dagger.android.AndroidInjector;

public interface UserActivityModule_AddEmailActivity$AddEmailActivitySubcomponent extends AndroidInjector<AddEmailActivity> {
  interface Factory extends AndroidInjector.Factory<AddEmailActivity> {}
}
