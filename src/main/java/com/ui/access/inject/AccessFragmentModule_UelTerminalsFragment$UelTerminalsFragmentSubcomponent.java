/*
 * Declares the Dagger Android injector for UelTerminalsFragment, whose Factory creates an injector
 * bound to one fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.uel.terminal.UelTerminalsFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UelTerminalsFragment$UelTerminalsFragmentSubcomponent extends AndroidInjector<UelTerminalsFragment> {
  interface Factory extends AndroidInjector.Factory<UelTerminalsFragment> {}
}
