package com.ui.app.ui.main.identity.guide;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Writes the fragment's fields directly; a null argument is stored as is, since nothing here
 * checks it.
 */
public final class GuideStandardDialogFragment_MembersInjector implements MembersInjector<GuideStandardDialogFragment> {
  public static void injectUniFiScopesValidator(GuideStandardDialogFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppPreference(GuideStandardDialogFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
