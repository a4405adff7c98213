/*
 * Dagger Android injector type for PinFragment, with a Factory that builds an injector for each
 * fragment instance it receives.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.general.pin.PinFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_PinFragment$PinFragmentSubcomponent extends AndroidInjector<PinFragment> {
    interface Factory extends AndroidInjector.Factory<PinFragment> {

    }
}
