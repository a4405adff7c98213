package com.ui.access.inject;

import com.ui.access.ui.device.details.caller.manager.v1.CallerManagerFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into CallerManagerFragment.
 */
public interface AccessFragmentModule_CallerManagerFragment$CallerManagerFragmentSubcomponent extends AndroidInjector<CallerManagerFragment> {
  interface Factory extends AndroidInjector.Factory<CallerManagerFragment> {
  }
}
