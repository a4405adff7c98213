/*
 * Dagger subcomponent that injects members into a CameraDetailsFragment; its nested Factory
 * creates one from a fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.camera.CameraDetailsFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_CameraDetailsFragment$CameraDetailsFragmentSubcomponent extends AndroidInjector<CameraDetailsFragment> {
  interface Factory extends AndroidInjector.Factory<CameraDetailsFragment> {
  }
}
