package com.ui.access.inject;

import com.ui.access.ui.device.details.caller.group.CallerReceiverGroupFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into CallerReceiverGroupFragment.
 */
public interface AccessFragmentModule_CallerReceiverGroupFragment$CallerReceiverGroupFragmentSubcomponent extends AndroidInjector<CallerReceiverGroupFragment> {
  interface Factory extends AndroidInjector.Factory<CallerReceiverGroupFragment> {
  }
}
