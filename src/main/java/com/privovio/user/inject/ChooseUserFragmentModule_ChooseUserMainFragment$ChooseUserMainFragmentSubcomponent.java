/*
 * Declares the Dagger Android subcomponent that injects a ChooseUserMainFragment, with a Factory
 * that creates one per fragment instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.ChooseUserMainFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_ChooseUserMainFragment$ChooseUserMainFragmentSubcomponent extends AndroidInjector<ChooseUserMainFragment> {
    interface Factory extends AndroidInjector.Factory<ChooseUserMainFragment> {
    }
}
