/*
 * Dagger Android injector type for FaceUnlockFragment, with a Factory that yields an injector for
 * each fragment passed to it.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.general.face.FaceUnlockFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_FaceUnlockFragment$FaceUnlockFragmentSubcomponent extends AndroidInjector<FaceUnlockFragment> {
    interface Factory extends AndroidInjector.Factory<FaceUnlockFragment> {

    }
}
