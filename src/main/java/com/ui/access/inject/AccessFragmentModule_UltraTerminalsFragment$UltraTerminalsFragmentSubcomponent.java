/*
 * Declares the Dagger Android injector for UltraTerminalsFragment, whose Factory creates an
 * injector bound to a given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UltraTerminalsFragment$UltraTerminalsFragmentSubcomponent extends AndroidInjector<UltraTerminalsFragment> {
  interface Factory extends AndroidInjector.Factory<UltraTerminalsFragment> {}
}
