package com.ui.access.inject;

import com.ui.access.ui.base.select.chime.SelectChimeActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into SelectChimeActivity.
 */
public interface AccessActivityModule_SelectChimeActivity$SelectChimeActivitySubcomponent extends AndroidInjector<SelectChimeActivity> {
  interface Factory extends AndroidInjector.Factory<SelectChimeActivity> {
  }
}
