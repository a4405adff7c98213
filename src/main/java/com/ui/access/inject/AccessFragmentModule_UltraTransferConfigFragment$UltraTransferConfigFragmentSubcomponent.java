/*
 * Declares the Dagger Android injector for UltraTransferConfigFragment, whose nested Factory
 * creates an injector bound to a given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.ultra.terminal.config.UltraTransferConfigFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UltraTransferConfigFragment$UltraTransferConfigFragmentSubcomponent extends AndroidInjector<UltraTransferConfigFragment> {
  interface Factory extends AndroidInjector.Factory<UltraTransferConfigFragment> {}
}
