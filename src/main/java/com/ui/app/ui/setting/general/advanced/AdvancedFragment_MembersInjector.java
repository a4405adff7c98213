package com.ui.app.ui.setting.general.advanced;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class AdvancedFragment_MembersInjector implements MembersInjector<AdvancedFragment> {

  /**
   * Direct field assignment; uniFiScopesValidator must remain non-private for this package.
   */
  public static void injectUniFiScopesValidator(AdvancedFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
