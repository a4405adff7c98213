/*
 * Injects the app preference into CapturesPlayerActivity. injectMembers pulls a value from the
 * provider and passes it to the static injectAppPreference, which assigns the activity's field
 * directly.
 */
package com.ui.systemlog.ui.capture.v3;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CapturesPlayerActivity_MembersInjector implements MembersInjector<CapturesPlayerActivity> {
  private final Provider<AppPreference> appPreferenceProvider;

  public CapturesPlayerActivity_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(CapturesPlayerActivity instance) {
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(CapturesPlayerActivity instance,
      AppPreference appPreference) {
    // A direct field write, so appPreference must be visible from this package.
    instance.appPreference = appPreference;
  }
}
