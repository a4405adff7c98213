/*
 * Declares the Dagger Android injector for UahTerminalsFragment, whose Factory creates an injector
 * bound to one fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.uah.terminal.UahTerminalsFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UahTerminalsFragment$UahTerminalsFragmentSubcomponent extends AndroidInjector<UahTerminalsFragment> {
  interface Factory extends AndroidInjector.Factory<UahTerminalsFragment> {}
}
