/*
 * Declares the Dagger Android injector for UahTransferConfigFragment, whose nested Factory creates
 * an injector bound to a given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.uah.terminal.configs.UahTransferConfigFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UahTransferConfigFragment$UahTransferConfigFragmentSubcomponent extends AndroidInjector<UahTransferConfigFragment> {
  interface Factory extends AndroidInjector.Factory<UahTransferConfigFragment> {}
}
