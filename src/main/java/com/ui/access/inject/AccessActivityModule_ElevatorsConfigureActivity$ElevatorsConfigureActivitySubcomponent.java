/*
 * Dagger subcomponent injecting members into an ElevatorsConfigureActivity; the nested Factory
 * creates an injector for each given activity instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.configure.elevator.ElevatorsConfigureActivity;

import dagger.android.AndroidInjector;

public interface AccessActivityModule_ElevatorsConfigureActivity$ElevatorsConfigureActivitySubcomponent extends AndroidInjector<ElevatorsConfigureActivity> {
  interface Factory extends AndroidInjector.Factory<ElevatorsConfigureActivity> {
  }
}
