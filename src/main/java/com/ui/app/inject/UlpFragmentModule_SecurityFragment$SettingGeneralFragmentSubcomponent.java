/*
 * Declares the Dagger Android injector for SettingGeneralFragment; the nested Factory produces an
 * injector bound to the single fragment instance passed in.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.general.SettingGeneralFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_SecurityFragment$SettingGeneralFragmentSubcomponent extends AndroidInjector<SettingGeneralFragment> {
    interface Factory extends AndroidInjector.Factory<SettingGeneralFragment> {

    }
}
