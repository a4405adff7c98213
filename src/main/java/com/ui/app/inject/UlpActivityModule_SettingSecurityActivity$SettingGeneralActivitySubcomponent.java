package com.ui.app.inject;

import com.ui.app.ui.setting.general.SettingGeneralActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Despite the SettingSecurityActivity prefix, the injected type here is SettingGeneralActivity.
 */
@Subcomponent
public interface UlpActivityModule_SettingSecurityActivity$SettingGeneralActivitySubcomponent extends AndroidInjector<SettingGeneralActivity> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SettingGeneralActivity> {
  }
}
