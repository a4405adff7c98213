/*
 * Dagger Android injector type for RecordingFragment; its nested Factory takes a fragment instance
 * and returns an injector that sets its fields.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.general.recording.RecordingFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_RecordingFragment$RecordingFragmentSubcomponent extends AndroidInjector<RecordingFragment> {
    interface Factory extends AndroidInjector.Factory<RecordingFragment> {

    }
}
