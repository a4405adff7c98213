package com.ui.app.inject;

import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailManagerActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent injecting ThumbnailManagerActivity; the Factory builds its injector from the
 * activity instance passed in.
 */
@Subcomponent
public interface UlpActivityModule_ThumbnailManagerActivity$ThumbnailManagerActivitySubcomponent extends AndroidInjector<ThumbnailManagerActivity> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ThumbnailManagerActivity> {
  }
}
