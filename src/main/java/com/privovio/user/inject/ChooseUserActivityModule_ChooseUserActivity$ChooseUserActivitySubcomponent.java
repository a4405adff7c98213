/*
 * Subcomponent through which Dagger injects ChooseUserActivity; its nested Factory creates the
 * injector from the activity being injected.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.ChooseUserActivity;

import dagger.android.AndroidInjector;

public interface ChooseUserActivityModule_ChooseUserActivity$ChooseUserActivitySubcomponent extends AndroidInjector<ChooseUserActivity> {
  interface Factory extends AndroidInjector.Factory<ChooseUserActivity> {}
}
