/*
 * Dagger subcomponent that injects dependencies into a DevicesConfigureFragment, with a nested
 * Factory that builds it per fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.configure.access.DevicesConfigureFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_DevicesConfigureFragment$DevicesConfigureFragmentSubcomponent extends AndroidInjector<DevicesConfigureFragment> {
  interface Factory extends AndroidInjector.Factory<DevicesConfigureFragment> {
  }
}
