package com.ui.app.ui.setting.general.doorbell;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class DoorBellSplitFragment_MembersInjector
    implements MembersInjector<DoorBellSplitFragment> {

  /**
   * Plain field write; uniFiScopesValidator needs package-level or wider visibility.
   */
  public static void injectUniFiScopesValidator(DoorBellSplitFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
