/*
 * Dagger subcomponent that injects members into a CameraDetailsActivity; its nested Factory
 * creates one from an activity instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.camera.CameraDetailsActivity;

import dagger.android.AndroidInjector;

public interface AccessActivityModule_CameraDetailsActivity$CameraDetailsActivitySubcomponent extends AndroidInjector<CameraDetailsActivity> {
  interface Factory extends AndroidInjector.Factory<CameraDetailsActivity> {
  }
}
