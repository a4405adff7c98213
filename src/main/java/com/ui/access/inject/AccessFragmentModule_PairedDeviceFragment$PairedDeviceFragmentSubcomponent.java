/*
 * Dagger subcomponent that injects members into a PairedDeviceFragment; its nested Factory creates
 * one from a fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.pair.reader.PairedDeviceFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_PairedDeviceFragment$PairedDeviceFragmentSubcomponent extends AndroidInjector<PairedDeviceFragment> {
  interface Factory extends AndroidInjector.Factory<PairedDeviceFragment> {
  }
}
