package com.ui.app.inject;

import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent for ThumbnailSelectorActivity; each activity given to the Factory gets its
 * own injector.
 */
@Subcomponent
public interface UlpActivityModule_ThumbnailSelectorActivity$ThumbnailSelectorActivitySubcomponent extends AndroidInjector<ThumbnailSelectorActivity> {
  /**
   * The factory implementation for the {@linkplain AndroidInjector injected type} of the binding.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ThumbnailSelectorActivity> {
  }
}
