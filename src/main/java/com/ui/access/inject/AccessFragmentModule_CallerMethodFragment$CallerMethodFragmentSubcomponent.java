package com.ui.access.inject;

import com.ui.access.ui.device.details.caller.manager.v1.CallerMethodFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into CallerMethodFragment.
 */
public interface AccessFragmentModule_CallerMethodFragment$CallerMethodFragmentSubcomponent extends AndroidInjector<CallerMethodFragment> {
  interface Factory extends AndroidInjector.Factory<CallerMethodFragment> {
  }
}
