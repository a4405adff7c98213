/*
 * Dagger Android injector type for RetentionFragment, whose nested Factory returns an injector
 * that fills the injected fields of one fragment instance.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.general.retention.RetentionFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_RetentionFragment$RetentionFragmentSubcomponent extends AndroidInjector<RetentionFragment> {
    interface Factory extends AndroidInjector.Factory<RetentionFragment> {

    }
}
