/*
 * Declares the Dagger Android injector for UelConfigFragment, whose Factory creates an injector
 * bound to one fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.uel.terminal.configs.UelConfigFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UelConfigFragment$UelConfigFragmentSubcomponent extends AndroidInjector<UelConfigFragment> {
  interface Factory extends AndroidInjector.Factory<UelConfigFragment> {}
}
