/*
 * Declares the Dagger Android injector for UelTransferConfigFragment, whose nested Factory creates
 * an injector bound to a given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.uel.terminal.configs.UelTransferConfigFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UelTransferConfigFragment$UelTransferConfigFragmentSubcomponent extends AndroidInjector<UelTransferConfigFragment> {
  interface Factory extends AndroidInjector.Factory<UelTransferConfigFragment> {}
}
