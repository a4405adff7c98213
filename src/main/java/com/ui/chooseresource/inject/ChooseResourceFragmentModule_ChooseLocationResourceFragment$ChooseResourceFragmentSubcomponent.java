/*
 * Declares an AndroidInjector for ChooseResourceFragment. Its Factory creates an injector for a
 * given fragment instance, which fills that fragment's fields.
 */
package com.ui.chooseresource.inject;

import com.ui.chooseresource.ui.location.v1.ChooseResourceFragment;

import dagger.android.AndroidInjector;

public interface ChooseResourceFragmentModule_ChooseLocationResourceFragment$ChooseResourceFragmentSubcomponent
    extends AndroidInjector<ChooseResourceFragment> {
  interface Factory
      extends AndroidInjector.Factory<ChooseResourceFragment> {
  }
}
