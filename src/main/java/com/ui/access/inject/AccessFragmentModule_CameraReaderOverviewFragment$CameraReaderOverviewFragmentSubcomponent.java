/*
 * Declares a Dagger Android subcomponent that injects CameraReaderOverviewFragment; its nested
 * Factory creates the injector for each fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.details.common.reader.CameraReaderOverviewFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_CameraReaderOverviewFragment$CameraReaderOverviewFragmentSubcomponent
        extends AndroidInjector<CameraReaderOverviewFragment> {

    interface Factory extends AndroidInjector.Factory<CameraReaderOverviewFragment> {}
}
