/*
 * Dagger subcomponent that injects members into a TestWiringContentFragment; its nested Factory
 * produces one injector from each fragment instance passed in.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.ent.dialog.TestWiringContentFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_TestWiringContentFragment$TestWiringContentFragmentSubcomponent extends AndroidInjector<TestWiringContentFragment> {
  interface Factory extends AndroidInjector.Factory<TestWiringContentFragment> {
  }
}
