package com.ui.access.inject;

import com.ui.access.ui.base.select.detail.intviewer.SelectIntViewerDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into SelectIntViewerDetailActivity.
 */
public interface AccessActivityModule_SelectIntViewerDetailActivity$SelectIntViewerDetailActivitySubcomponent extends AndroidInjector<SelectIntViewerDetailActivity> {
  interface Factory extends AndroidInjector.Factory<SelectIntViewerDetailActivity> {
  }
}
