/*
 * Dagger Android injector type for SettingsMainFragment, with a nested Factory that builds an
 * injector for each fragment instance handed to it.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.SettingsMainFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_SettingsMainFragment$SettingsMainFragmentSubcomponent extends AndroidInjector<SettingsMainFragment> {
    interface Factory extends AndroidInjector.Factory<SettingsMainFragment> {

    }
}
