package com.ui.access.inject;

import com.ui.access.ui.device.edit.CardFormatEditActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into CardFormatEditActivity.
 */
public interface AccessActivityModule_CardFormatEditActivity$CardFormatEditActivitySubcomponent extends AndroidInjector<CardFormatEditActivity> {
  interface Factory extends AndroidInjector.Factory<CardFormatEditActivity> {
  }
}
