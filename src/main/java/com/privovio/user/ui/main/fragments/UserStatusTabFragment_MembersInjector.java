package com.privovio.user.ui.main.fragments;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so the field must not be private.
 */
public final class UserStatusTabFragment_MembersInjector implements MembersInjector<UserStatusTabFragment> {
  public static void injectAppPreference(UserStatusTabFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
