package com.ui.app.inject;

import com.ui.app.ui.main.MainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent for MainActivity; its Factory creates the injector from the activity
 * instance.
 */
@Subcomponent
public interface UlpActivityModule_MainActivity$MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MainActivity> {
  }
}
