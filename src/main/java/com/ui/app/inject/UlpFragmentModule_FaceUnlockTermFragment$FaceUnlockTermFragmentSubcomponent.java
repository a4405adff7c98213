/*
 * Declares the Dagger Android injector that fills FaceUnlockTermFragment's injected members,
 * created per instance through the nested Factory interface it extends.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.general.face.FaceUnlockTermFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_FaceUnlockTermFragment$FaceUnlockTermFragmentSubcomponent extends AndroidInjector<FaceUnlockTermFragment> {
    interface Factory extends AndroidInjector.Factory<FaceUnlockTermFragment> {

    }
}
