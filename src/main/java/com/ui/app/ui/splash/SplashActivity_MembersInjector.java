/*
 * Fills a SplashActivity's appPreference field: injectMembers takes one value from the provider
 * and hands it to the static setter.
 */
package com.ui.app.ui.splash;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AppPreference> appPreferenceProvider;

  public SplashActivity_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  /**
   * Can be called without a provider, and each call overwrites any value already in the field.
   */
  public static void injectAppPreference(SplashActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
