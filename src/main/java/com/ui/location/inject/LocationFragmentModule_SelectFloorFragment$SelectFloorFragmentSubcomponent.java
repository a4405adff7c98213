/*
 * Declares the Dagger Android subcomponent that injects a SelectFloorFragment, with a nested
 * factory that builds the injector for a given fragment.
 */
package com.ui.location.inject;

import com.ui.location.ui.select.SelectFloorFragment;

import dagger.android.AndroidInjector;

public interface LocationFragmentModule_SelectFloorFragment$SelectFloorFragmentSubcomponent extends AndroidInjector<SelectFloorFragment> {
  public interface Factory extends AndroidInjector.Factory<SelectFloorFragment> {}
}
