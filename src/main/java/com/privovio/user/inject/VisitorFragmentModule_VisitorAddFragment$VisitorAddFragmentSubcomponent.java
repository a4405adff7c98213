/*
 * Declares the Dagger Android subcomponent that injects a VisitorAddFragment, and the nested
 * Factory that creates that injector for each fragment.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.add.general.VisitorAddFragment;

import dagger.android.AndroidInjector;

public interface VisitorFragmentModule_VisitorAddFragment$VisitorAddFragmentSubcomponent extends AndroidInjector<VisitorAddFragment> {
    public interface Factory extends AndroidInjector.Factory<VisitorAddFragment> {
    }
}
