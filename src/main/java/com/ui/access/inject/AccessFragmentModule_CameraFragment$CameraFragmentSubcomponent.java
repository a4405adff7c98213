/*
 * Dagger subcomponent that injects members into a CameraFragment, built by its nested Factory from
 * the fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.camera.CameraFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_CameraFragment$CameraFragmentSubcomponent extends AndroidInjector<CameraFragment> {
  interface Factory extends AndroidInjector.Factory<CameraFragment> {
  }
}
