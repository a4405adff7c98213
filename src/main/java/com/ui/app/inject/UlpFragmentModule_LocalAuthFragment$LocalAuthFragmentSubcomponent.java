/*
 * Dagger Android injector type for LocalAuthFragment, whose Factory creates an injector for a
 * given fragment instance before its injected fields are used.
 */
package com.ui.app.inject;

import com.ui.app.ui.authentication.local.LocalAuthFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_LocalAuthFragment$LocalAuthFragmentSubcomponent extends AndroidInjector<LocalAuthFragment> {
    interface Factory extends AndroidInjector.Factory<LocalAuthFragment> {

    }
}
