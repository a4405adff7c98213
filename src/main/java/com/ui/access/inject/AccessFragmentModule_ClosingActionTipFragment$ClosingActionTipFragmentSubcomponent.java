/*
 * Dagger subcomponent that injects members into a ClosingActionTipFragment; its nested Factory
 * produces one injector from each fragment instance passed in.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.gate.terminals.setup.ClosingActionTipFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_ClosingActionTipFragment$ClosingActionTipFragmentSubcomponent extends AndroidInjector<ClosingActionTipFragment> {
  interface Factory extends AndroidInjector.Factory<ClosingActionTipFragment> {
  }
}
