/*
 * Dagger Android injector type for WelcomeStandardFragment, whose nested Factory builds an
 * injector bound to a single fragment instance so its fields can be set.
 */
package com.ui.app.inject;

import com.ui.app.ui.main.identity.welcome.WelcomeStandardFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_WelcomeStandardFragment$WelcomeStandardFragmentSubcomponent extends AndroidInjector<WelcomeStandardFragment> {
    interface Factory extends AndroidInjector.Factory<WelcomeStandardFragment> {

    }
}
