/*
 * Declares the injector for MfaActivity together with the factory interface that creates one for a
 * given activity.
 */
package com.privovio.basebusiness.inject.module;

import com.privovio.basebusiness.mfa.MfaActivity;

import dagger.android.AndroidInjector;

public interface BaseActivityModule_MfaActivity$MfaActivitySubcomponent extends AndroidInjector<MfaActivity> {
    interface Factory extends AndroidInjector.Factory<MfaActivity> {
    }
}
