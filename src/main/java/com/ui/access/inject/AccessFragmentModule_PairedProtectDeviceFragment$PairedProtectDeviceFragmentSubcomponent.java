/*
 * Dagger subcomponent that performs member injection on a PairedProtectDeviceFragment; the nested
 * Factory builds one for each fragment instance given.
 */
package com.ui.access.inject;

import com.ui.access.ui.pair.protect.PairedProtectDeviceFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_PairedProtectDeviceFragment$PairedProtectDeviceFragmentSubcomponent extends AndroidInjector<PairedProtectDeviceFragment> {
  interface Factory extends AndroidInjector.Factory<PairedProtectDeviceFragment> {
  }
}
