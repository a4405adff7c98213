package com.ui.access.inject;

import com.ui.access.ui.device.details.caller.manager.v2.CallerManagerActivityV2;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into CallerManagerActivityV2.
 */
public interface AccessActivityModule_CallerManagerActivityV2$CallerManagerActivityV2Subcomponent extends AndroidInjector<CallerManagerActivityV2> {
  interface Factory extends AndroidInjector.Factory<CallerManagerActivityV2> {
  }
}
