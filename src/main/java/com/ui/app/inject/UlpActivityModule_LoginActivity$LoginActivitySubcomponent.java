/*
 * Declares a Dagger subcomponent that injects LoginActivity members; its nested Factory creates
 * that injector for each activity instance.
 */
package com.ui.app.inject;

import com.ui.app.ui.login.LoginActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UlpActivityModule_LoginActivity$LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoginActivity> {
  }
}
