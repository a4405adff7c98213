/*
 * Declares the Dagger Android subcomponent that injects a VisitorGeneralFragment, and the nested
 * Factory that creates that injector for a given fragment.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.details.general.VisitorGeneralFragment;

import dagger.android.AndroidInjector;

public interface VisitorFragmentModule_VisitorGeneralFragment$VisitorGeneralFragmentSubcomponent extends AndroidInjector<VisitorGeneralFragment> {
    public interface Factory extends AndroidInjector.Factory<VisitorGeneralFragment> {
    }
}
