package com.ui.app.inject;

import com.ui.app.ui.debug.console.ConsoleConnectStatActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects ConsoleConnectStatActivity; each instance handed to the Factory gets
 * its own injector.
 */
@Subcomponent
public interface UlpActivityModule_ConsoleConnectStatActivity$ConsoleConnectStatActivitySubcomponent extends AndroidInjector<ConsoleConnectStatActivity> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ConsoleConnectStatActivity> {
  }
}
