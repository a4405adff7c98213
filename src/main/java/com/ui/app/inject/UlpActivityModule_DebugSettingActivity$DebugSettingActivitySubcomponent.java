package com.ui.app.inject;

import com.ui.app.ui.debug.DebugSettingActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent for DebugSettingActivity; the Factory takes the activity instance and
 * returns its injector.
 */
@Subcomponent
public interface UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent extends AndroidInjector<DebugSettingActivity> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DebugSettingActivity> {
  }
}
