package com.privovio.user.ui.main.fragments.search;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Writes the field directly, so it must stay visible outside its own class.
 */
public final class UserTabSearchFragment_MembersInjector implements MembersInjector<UserTabSearchFragment> {
  public static void injectUniFiScopesValidator(UserTabSearchFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
