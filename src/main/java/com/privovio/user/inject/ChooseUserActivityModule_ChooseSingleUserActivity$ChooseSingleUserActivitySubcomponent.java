/*
 * Defines the injector subcomponent for ChooseSingleUserActivity and its factory, which Dagger
 * uses to create it per instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.single.ChooseSingleUserActivity;

import dagger.android.AndroidInjector;

public interface ChooseUserActivityModule_ChooseSingleUserActivity$ChooseSingleUserActivitySubcomponent extends AndroidInjector<ChooseSingleUserActivity> {
  interface Factory extends AndroidInjector.Factory<ChooseSingleUserActivity> {}
}
