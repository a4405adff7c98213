/*
 * Declares the Dagger Android injector for PinLengthFragment, whose Factory returns an injector
 * bound to the given fragment instance.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.general.pin.PinLengthFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_PinLengthFragment$PinLengthFragmentSubcomponent extends AndroidInjector<PinLengthFragment> {
    interface Factory extends AndroidInjector.Factory<PinLengthFragment> {

    }
}
