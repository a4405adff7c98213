package com.ui.access.inject;

import com.ui.access.ui.device.details.caller.manager.v2.CallerManagerFragmentV2;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into CallerManagerFragmentV2.
 */
public interface AccessFragmentModule_CallerManagerFragmentV2$CallerManagerFragmentV2Subcomponent extends AndroidInjector<CallerManagerFragmentV2> {
  interface Factory extends AndroidInjector.Factory<CallerManagerFragmentV2> {
  }
}
