package com.privovio.user.inject;

import com.privovio.user.ui.visitor.photo.PhotoActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into PhotoActivity instances.
 */
public interface VisitorActivityModule_PhotoActivity$PhotoActivitySubcomponent extends AndroidInjector<PhotoActivity> {
  interface Factory extends AndroidInjector.Factory<PhotoActivity> {}
}
