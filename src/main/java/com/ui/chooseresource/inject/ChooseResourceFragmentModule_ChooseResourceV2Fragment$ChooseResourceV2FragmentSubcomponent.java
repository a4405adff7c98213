/*
 * Declares the injector type for ChooseResourceV2Fragment and its factory, which
 * DaggerChooseResourceComponent implements to inject the fragment's controller.
 */
package com.ui.chooseresource.inject;

import com.ui.chooseresource.ui.location.v2.ChooseResourceV2Fragment;

import dagger.android.AndroidInjector;

public interface ChooseResourceFragmentModule_ChooseResourceV2Fragment$ChooseResourceV2FragmentSubcomponent extends AndroidInjector<ChooseResourceV2Fragment> {
  interface Factory extends AndroidInjector.Factory<ChooseResourceV2Fragment> {}
}
