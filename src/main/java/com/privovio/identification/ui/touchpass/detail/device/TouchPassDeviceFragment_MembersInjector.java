package com.privovio.identification.ui.touchpass.detail.device;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class TouchPassDeviceFragment_MembersInjector implements MembersInjector<TouchPassDeviceFragment> {
  /**
   * Assigns the field directly, so the field must stay non-private and visible within this
   * package.
   */
  public static void injectUniFiScopesValidator(TouchPassDeviceFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
