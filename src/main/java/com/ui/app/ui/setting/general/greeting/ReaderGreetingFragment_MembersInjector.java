package com.ui.app.ui.setting.general.greeting;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class ReaderGreetingFragment_MembersInjector
    implements MembersInjector<ReaderGreetingFragment> {

  /**
   * Writes the field directly. It must stay non-private in the fragment.
   */
  public static void injectUniFiScopesValidator(ReaderGreetingFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
