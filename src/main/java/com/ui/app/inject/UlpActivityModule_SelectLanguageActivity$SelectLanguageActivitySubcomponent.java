package com.ui.app.inject;

import com.ui.app.ui.apppreferences.SelectLanguageActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent for SelectLanguageActivity; the Factory creates one injector per activity
 * instance.
 */
@Subcomponent
public interface UlpActivityModule_SelectLanguageActivity$SelectLanguageActivitySubcomponent extends AndroidInjector<SelectLanguageActivity> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SelectLanguageActivity> {
  }
}
