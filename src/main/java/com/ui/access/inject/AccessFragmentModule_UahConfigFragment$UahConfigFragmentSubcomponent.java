/*
 * Declares the Dagger Android injector for UahConfigFragment, whose Factory creates an injector
 * bound to one fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.uah.terminal.configs.UahConfigFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UahConfigFragment$UahConfigFragmentSubcomponent extends AndroidInjector<UahConfigFragment> {
  interface Factory extends AndroidInjector.Factory<UahConfigFragment> {}
}
