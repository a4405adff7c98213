package com.privovio.user.ui.main.fragments;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so the field must not be private.
 */
public final class UserTabFragment_MembersInjector implements MembersInjector<UserTabFragment> {
  public static void injectUniFiScopesValidator(UserTabFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
