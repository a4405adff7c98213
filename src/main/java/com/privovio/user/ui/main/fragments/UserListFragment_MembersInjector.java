package com.privovio.user.ui.main.fragments;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so the field must not be private.
 */
public final class UserListFragment_MembersInjector implements MembersInjector<UserListFragment> {
  public static void injectUniFiScopesValidator(UserListFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
