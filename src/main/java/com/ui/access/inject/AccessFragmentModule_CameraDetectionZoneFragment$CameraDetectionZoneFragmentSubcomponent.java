/*
 * Dagger subcomponent injecting dependencies into a CameraDetectionZoneFragment; the nested
 * Factory builds an injector for each given fragment instance.
 */
package com.ui.access.inject;

import com.ui.access.ui.device.camera.zone.CameraDetectionZoneFragment;

import dagger.android.AndroidInjector;

public interface AccessFragmentModule_CameraDetectionZoneFragment$CameraDetectionZoneFragmentSubcomponent extends AndroidInjector<CameraDetectionZoneFragment> {
  interface Factory extends AndroidInjector.Factory<CameraDetectionZoneFragment> {
  }
}
