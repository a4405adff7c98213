package com.privovio.user.ui.main;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Sets only the scopes validator. The field must stay non-private for this assignment to compile.
 */
public final class UserTabMainFragment_MembersInjector implements MembersInjector<UserTabMainFragment> {
  public static void injectUniFiScopesValidator(UserTabMainFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
