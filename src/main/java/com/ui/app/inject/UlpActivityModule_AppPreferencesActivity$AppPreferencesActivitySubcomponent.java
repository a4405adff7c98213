package com.ui.app.inject;

import com.ui.app.ui.apppreferences.AppPreferencesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent injecting AppPreferencesActivity; its Factory builds one per activity
 * instance passed in.
 */
@Subcomponent
public interface UlpActivityModule_AppPreferencesActivity$AppPreferencesActivitySubcomponent extends AndroidInjector<AppPreferencesActivity> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AppPreferencesActivity> {
  }
}
