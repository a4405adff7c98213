package com.ui.chooseresource.ui.location.v2;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * These helpers assign straight into the fragment's fields, so those fields cannot be private.
 * Nothing here checks for null.
 */
public final class ChooseResourceTabFragment_MembersInjector implements MembersInjector<ChooseResourceTabFragment> {
  public static void injectAppPreference(ChooseResourceTabFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectUniFiScopesValidator(ChooseResourceTabFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
