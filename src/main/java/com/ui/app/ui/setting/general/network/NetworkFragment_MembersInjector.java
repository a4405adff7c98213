package com.ui.app.ui.setting.general.network;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class NetworkFragment_MembersInjector implements MembersInjector<NetworkFragment> {

  /**
   * Direct assignment, so the field cannot be private.
   */
  public static void injectUniFiScopesValidator(NetworkFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
