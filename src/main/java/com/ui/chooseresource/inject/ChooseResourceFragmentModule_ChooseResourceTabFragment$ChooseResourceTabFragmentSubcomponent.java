/*
 * Declares the injector type for ChooseResourceTabFragment and its factory, which
 * DaggerChooseResourceComponent implements to fill the fragment's fields.
 */
package com.ui.chooseresource.inject;

import com.ui.chooseresource.ui.location.v2.ChooseResourceTabFragment;

import dagger.android.AndroidInjector;

public interface ChooseResourceFragmentModule_ChooseResourceTabFragment$ChooseResourceTabFragmentSubcomponent extends AndroidInjector<ChooseResourceTabFragment> {
  interface Factory extends AndroidInjector.Factory<ChooseResourceTabFragment> {}
}
