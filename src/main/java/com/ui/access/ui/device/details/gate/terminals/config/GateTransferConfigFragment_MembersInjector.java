package com.ui.access.ui.device.details.gate.terminals.config;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Each setter writes straight into the fragment's fields, which therefore must remain visible from
 * this package.
 */
public final class GateTransferConfigFragment_MembersInjector implements MembersInjector<GateTransferConfigFragment> {
  public static void injectUniFiScopesValidator(GateTransferConfigFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // The two setters are independent, so calling order between them does not matter.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppPreference(GateTransferConfigFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
