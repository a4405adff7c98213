package com.privovio.identification.ui.fingerprint;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class FingerprintDetailFragment_MembersInjector implements MembersInjector<FingerprintDetailFragment> {
  /**
   * Writes the field directly, so this must run before the fragment first reads
   * uniFiScopesValidator.
   */
  public static void injectUniFiScopesValidator(FingerprintDetailFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
