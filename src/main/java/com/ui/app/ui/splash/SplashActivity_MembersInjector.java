package com.ui.app.ui.splash;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;

/**
 * Writes the preference straight into the activity field, so that field must stay reachable from
 * this package.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  public static void injectAppPreference(SplashActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
