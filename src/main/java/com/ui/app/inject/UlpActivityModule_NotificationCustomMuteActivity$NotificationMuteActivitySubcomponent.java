package com.ui.app.inject;

import com.ui.app.ui.main.dashboard.notification.mute.NotificationMuteActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Despite the NotificationCustomMuteActivity prefix, this subcomponent injects
 * NotificationMuteActivity, created through its Factory.
 */
@Subcomponent
public interface UlpActivityModule_NotificationCustomMuteActivity$NotificationMuteActivitySubcomponent extends AndroidInjector<NotificationMuteActivity> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<NotificationMuteActivity> {
  }
}
