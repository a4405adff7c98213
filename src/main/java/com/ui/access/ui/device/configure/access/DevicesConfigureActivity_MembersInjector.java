/*
 * Sets the two injectable fields of DevicesConfigureActivity for Dagger. create and the
 * constructor take the same pair of providers. injectMembers reads appToast first and then
 * appPreference, and hands each value to a static setter that assigns the activity's field
 * directly.
 */
package com.ui.access.ui.device.configure.access;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DevicesConfigureActivity_MembersInjector implements MembersInjector<DevicesConfigureActivity> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public DevicesConfigureActivity_MembersInjector(Provider<AppToast> appToastProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.appToastProvider = appToastProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  /**
   * Factory method equivalent to the constructor; it builds a new injector on every call and
   * shares no state between them.
   */
  public static MembersInjector<DevicesConfigureActivity> create(Provider<AppToast> appToastProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new DevicesConfigureActivity_MembersInjector(appToastProvider, appPreferenceProvider);
  }

  @Override
  public void injectMembers(DevicesConfigureActivity instance) {
    // The two reads are independent; the order only decides which provider is queried first.
    injectAppToast(instance, appToastProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  /**
   * Direct field assignment, so the activity's field must be reachable from this package; the
   * value is not null-checked.
   */
  public static void injectAppToast(DevicesConfigureActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(DevicesConfigureActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
