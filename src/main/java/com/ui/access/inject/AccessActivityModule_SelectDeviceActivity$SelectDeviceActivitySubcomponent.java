package com.ui.access.inject;

import com.ui.access.ui.base.select.SelectDeviceActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into SelectDeviceActivity.
 */
public interface AccessActivityModule_SelectDeviceActivity$SelectDeviceActivitySubcomponent extends AndroidInjector<SelectDeviceActivity> {
  interface Factory extends AndroidInjector.Factory<SelectDeviceActivity> {
  }
}
