/*
 * Declares a Dagger subcomponent that injects SplashActivity members; its nested Factory creates
 * that injector for each activity instance.
 */
package com.ui.app.inject;

import com.ui.app.ui.splash.SplashActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UlpActivityModule_SplashActivity$SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SplashActivity> {
  }
}
