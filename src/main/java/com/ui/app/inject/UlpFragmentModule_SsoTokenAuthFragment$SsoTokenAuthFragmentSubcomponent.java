/*
 * Declares the Dagger Android injector for SsoTokenAuthFragment, whose nested Factory returns an
 * injector that fills one fragment instance's injected fields.
 */
package com.ui.app.inject;

import com.ui.app.ui.authentication.sso.token.SsoTokenAuthFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_SsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent extends AndroidInjector<SsoTokenAuthFragment> {
    interface Factory extends AndroidInjector.Factory<SsoTokenAuthFragment> {

    }
}
