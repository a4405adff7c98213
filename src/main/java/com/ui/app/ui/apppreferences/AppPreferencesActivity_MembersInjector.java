/*
 * Assigns an AppPreference from a Provider to the appPreference field of an AppPreferencesActivity
 * when injectMembers runs. The static injectAppPreference sets that field from a value the caller
 * has already resolved.
 */
package com.ui.app.ui.apppreferences;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppPreferencesActivity_MembersInjector implements MembersInjector<AppPreferencesActivity> {
  private final Provider<AppPreference> appPreferenceProvider;

  public AppPreferencesActivity_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(AppPreferencesActivity instance) {
    // get() is called once per injection, so the instance is shared only if the provider is scoped
    // that way.
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(AppPreferencesActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
