/*
 * Dagger subcomponent that injects dependencies into a PairedDeviceTabFragment, built by its
 * nested Factory from the fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.pair.PairedDeviceTabFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_PairedDeviceTabFragment$PairedDeviceTabFragmentSubcomponent extends AndroidInjector<PairedDeviceTabFragment> {
  interface Factory extends AndroidInjector.Factory<PairedDeviceTabFragment> {
  }
}
