package com.ui.app.inject;

import com.ui.app.ui.main.dashboard.notification.setting.NotificationSettingActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects NotificationSettingActivity; the Factory receives the activity and
 * builds an injector for it.
 */
@Subcomponent
public interface UlpActivityModule_NotificationSettingActivity$NotificationSettingActivitySubcomponent extends AndroidInjector<NotificationSettingActivity> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<NotificationSettingActivity> {
  }
}
