package com.ui.access.inject;

import com.ui.access.ui.base.select.SelectDeviceFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into SelectDeviceFragment.
 */
public interface AccessFragmentModule_SelectDeviceFragment$SelectDeviceFragmentSubcomponent extends AndroidInjector<SelectDeviceFragment> {
  interface Factory extends AndroidInjector.Factory<SelectDeviceFragment> {
  }
}
