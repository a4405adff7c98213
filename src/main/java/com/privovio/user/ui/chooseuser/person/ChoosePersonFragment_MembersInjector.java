package com.privovio.user.ui.chooseuser.person;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Each method assigns one fragment field directly. Both fields stay unset until these run and must
 * remain non-private.
 */
public final class ChoosePersonFragment_MembersInjector implements
    MembersInjector<ChoosePersonFragment> {
  public static void injectAppPreference(ChoosePersonFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectUniFiScopesValidator(ChoosePersonFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
