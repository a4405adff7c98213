/*
 * Gives an existing UserStatusTabFragment its AppPreference for Dagger. injectMembers takes one
 * value from the provider stored at construction and writes it through the static
 * injectAppPreference, which sets the fragment's appPreference field directly.
 */
package com.privovio.user.ui.main.fragments;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserStatusTabFragment_MembersInjector implements MembersInjector<UserStatusTabFragment> {
  private final Provider<AppPreference> appPreferenceProvider;

  public UserStatusTabFragment_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(UserStatusTabFragment instance) {
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(UserStatusTabFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
