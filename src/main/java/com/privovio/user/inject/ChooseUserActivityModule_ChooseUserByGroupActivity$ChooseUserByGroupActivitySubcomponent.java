/*
 * Declares the Dagger Android injector subcomponent for ChooseUserByGroupActivity, with a factory
 * that receives the activity instance and builds it.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupActivity;

import dagger.android.AndroidInjector;

public interface ChooseUserActivityModule_ChooseUserByGroupActivity$ChooseUserByGroupActivitySubcomponent extends AndroidInjector<ChooseUserByGroupActivity> {
  interface Factory extends AndroidInjector.Factory<ChooseUserByGroupActivity> {}
}
