package com.ui.access.inject;

import com.ui.access.ui.base.select.detail.intviewer.SelectIntViewerDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into SelectIntViewerDetailFragment.
 */
public interface AccessFragmentModule_SelectIntViewerDetailFragment$SelectIntViewerDetailFragmentSubcomponent extends AndroidInjector<SelectIntViewerDetailFragment> {
  interface Factory extends AndroidInjector.Factory<SelectIntViewerDetailFragment> {
  }
}
