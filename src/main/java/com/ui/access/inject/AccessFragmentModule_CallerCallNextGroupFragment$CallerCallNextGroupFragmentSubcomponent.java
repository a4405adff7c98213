package com.ui.access.inject;

import com.ui.access.ui.device.details.caller.group.CallerCallNextGroupFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into CallerCallNextGroupFragment.
 */
public interface AccessFragmentModule_CallerCallNextGroupFragment$CallerCallNextGroupFragmentSubcomponent extends AndroidInjector<CallerCallNextGroupFragment> {
  interface Factory extends AndroidInjector.Factory<CallerCallNextGroupFragment> {
  }
}
