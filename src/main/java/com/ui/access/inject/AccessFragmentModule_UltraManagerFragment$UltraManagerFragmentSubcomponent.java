/*
 * Declares the Dagger Android injector for UltraManagerFragment, whose Factory creates an injector
 * bound to a given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.ultra.manager.UltraManagerFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_UltraManagerFragment$UltraManagerFragmentSubcomponent extends AndroidInjector<UltraManagerFragment> {
  interface Factory extends AndroidInjector.Factory<UltraManagerFragment> {}
}
