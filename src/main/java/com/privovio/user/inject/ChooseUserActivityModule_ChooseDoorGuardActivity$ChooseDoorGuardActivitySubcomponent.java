/*
 * Dagger Android subcomponent for member injection into ChooseDoorGuardActivity, with a factory
 * that builds it from the activity instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardActivity;

import dagger.android.AndroidInjector;

public interface ChooseUserActivityModule_ChooseDoorGuardActivity$ChooseDoorGuardActivitySubcomponent extends AndroidInjector<ChooseDoorGuardActivity> {
  interface Factory extends AndroidInjector.Factory<ChooseDoorGuardActivity> {}
}
