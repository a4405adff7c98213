/*
 * Fills a UserFaceAddActivity's toast helper and preference fields from two providers held since
 * construction. injectMembers reads each provider once per call and passes the value to a static
 * setter. The static setters can also be called on their own with values already in hand, skipping
 * the providers.
 */
package com.privovio.user.ui.detail.face;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserFaceAddActivity_MembersInjector implements MembersInjector<UserFaceAddActivity> {
  private final Provider<AppToast> appToastProvider;
  private final Provider<AppPreference> appPreferenceProvider;

  public UserFaceAddActivity_MembersInjector(Provider<AppToast> appToastProvider, Provider<AppPreference> appPreferenceProvider) {
    this.appToastProvider = appToastProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(UserFaceAddActivity instance) {
    // Each get() runs here, at injection time. Whether it returns a fresh or shared object depends
    // on the provider's binding.
    injectAppToast(instance, appToastProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppToast(UserFaceAddActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(UserFaceAddActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
