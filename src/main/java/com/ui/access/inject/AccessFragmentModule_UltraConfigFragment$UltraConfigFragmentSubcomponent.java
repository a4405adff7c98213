/*
 * Declares the Dagger Android injector for UltraConfigFragment, whose Factory creates an injector
 * bound to a given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.ultra.terminal.config.UltraConfigFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UltraConfigFragment$UltraConfigFragmentSubcomponent extends AndroidInjector<UltraConfigFragment> {
  interface Factory extends AndroidInjector.Factory<UltraConfigFragment> {}
}
