package com.ui.app.ui.setting.general.doorbell;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class DoorBellFragment_MembersInjector implements MembersInjector<DoorBellFragment> {

  /**
   * Sets the field by direct assignment. The field must not be private.
   */
  public static void injectUniFiScopesValidator(DoorBellFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
