/*
 * Declares the Dagger Android subcomponent that injects a VisitorManageFragment, and the nested
 * Factory that creates that injector for a given fragment.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.details.manage.VisitorManageFragment;

import dagger.android.AndroidInjector;

public interface VisitorFragmentModule_VisitorManageFragment$VisitorManageFragmentSubcomponent extends AndroidInjector<VisitorManageFragment> {
    public interface Factory extends AndroidInjector.Factory<VisitorManageFragment> {
    }
}
