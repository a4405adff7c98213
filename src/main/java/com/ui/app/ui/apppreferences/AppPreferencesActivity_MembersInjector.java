package com.ui.app.ui.apppreferences;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;

public final class AppPreferencesActivity_MembersInjector implements MembersInjector<AppPreferencesActivity> {
  public static void injectAppPreference(AppPreferencesActivity instance,
      AppPreference appPreference) {
    // Direct field write; appPreference is unset before this runs.
    instance.appPreference = appPreference;
  }
}
