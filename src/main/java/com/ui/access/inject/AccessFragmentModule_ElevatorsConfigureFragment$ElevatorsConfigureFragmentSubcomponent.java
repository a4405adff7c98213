/*
 * Dagger subcomponent injecting members into an ElevatorsConfigureFragment; the nested Factory
 * creates an injector for each fragment instance it is given.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.configure.elevator.ElevatorsConfigureFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_ElevatorsConfigureFragment$ElevatorsConfigureFragmentSubcomponent extends AndroidInjector<ElevatorsConfigureFragment> {
  interface Factory extends AndroidInjector.Factory<ElevatorsConfigureFragment> {
  }
}
