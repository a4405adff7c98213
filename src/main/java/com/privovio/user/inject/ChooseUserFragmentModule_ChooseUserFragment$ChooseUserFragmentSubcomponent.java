/*
 * Declares the Dagger Android subcomponent that injects a ChooseUserFragment, with a Factory that
 * creates one per fragment instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.ChooseUserFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_ChooseUserFragment$ChooseUserFragmentSubcomponent extends AndroidInjector<ChooseUserFragment> {
    interface Factory extends AndroidInjector.Factory<ChooseUserFragment> {
    }
}
