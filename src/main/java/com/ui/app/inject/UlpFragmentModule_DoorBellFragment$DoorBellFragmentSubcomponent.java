/*
 * Declares the Dagger Android injector for DoorBellFragment, whose Factory creates one injector
 * per fragment instance to fill its injected fields.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.general.doorbell.DoorBellFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_DoorBellFragment$DoorBellFragmentSubcomponent extends AndroidInjector<DoorBellFragment> {
    interface Factory extends AndroidInjector.Factory<DoorBellFragment> {

    }
}
