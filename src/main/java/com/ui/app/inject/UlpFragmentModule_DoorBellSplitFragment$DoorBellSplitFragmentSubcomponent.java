/*
 * Declares the Dagger Android injector for DoorBellSplitFragment; its nested Factory builds an
 * injector bound to one fragment instance before injection.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.general.doorbell.DoorBellSplitFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_DoorBellSplitFragment$DoorBellSplitFragmentSubcomponent extends AndroidInjector<DoorBellSplitFragment> {
    interface Factory extends AndroidInjector.Factory<DoorBellSplitFragment> {

    }
}
