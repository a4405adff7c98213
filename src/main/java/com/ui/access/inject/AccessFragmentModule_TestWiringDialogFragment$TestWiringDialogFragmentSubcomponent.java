/*
 * Dagger subcomponent that injects dependencies into a TestWiringDialogFragment, with a nested
 * Factory that builds it per fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.ent.dialog.TestWiringDialogFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_TestWiringDialogFragment$TestWiringDialogFragmentSubcomponent extends AndroidInjector<TestWiringDialogFragment> {
  interface Factory extends AndroidInjector.Factory<TestWiringDialogFragment> {
  }
}
