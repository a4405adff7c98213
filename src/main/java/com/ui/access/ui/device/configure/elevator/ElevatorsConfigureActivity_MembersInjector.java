/*
 * Dagger members injector for ElevatorsConfigureActivity that takes its providers as
 * dagger.internal.Provider rather than javax.inject.Provider. injectMembers reads appToast and
 * then appPreference and assigns each one to the activity's fields through the static setters.
 */
package com.ui.access.ui.device.configure.elevator;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ElevatorsConfigureActivity_MembersInjector implements MembersInjector<ElevatorsConfigureActivity> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public ElevatorsConfigureActivity_MembersInjector(Provider<AppToast> appToastProvider, Provider<AppPreference> appPreferenceProvider) {
    this.appToastProvider = appToastProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  /**
   * Returns a new injector wrapping the two given providers; calling it twice gives two
   * independent injectors.
   */
  public static MembersInjector<ElevatorsConfigureActivity> create(Provider<AppToast> appToastProvider, Provider<AppPreference> appPreferenceProvider) {
    return new ElevatorsConfigureActivity_MembersInjector(appToastProvider, appPreferenceProvider);
  }

  @Override
  public void injectMembers(ElevatorsConfigureActivity instance) {
    // Both values are looked up at injection time; if the first provider throws, appPreference is
    // left untouched.
    injectAppToast(instance, appToastProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppToast(ElevatorsConfigureActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  /**
   * Plain field write, with no null check and no check for an earlier value.
   */
  public static void injectAppPreference(ElevatorsConfigureActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
