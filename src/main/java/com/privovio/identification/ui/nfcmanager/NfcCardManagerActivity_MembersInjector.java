package com.privovio.identification.ui.nfcmanager;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class NfcCardManagerActivity_MembersInjector implements MembersInjector<NfcCardManagerActivity> {
  /**
   * Writes the field directly, so this must run before the activity first reads
   * uniFiScopesValidator.
   */
  public static void injectUniFiScopesValidator(NfcCardManagerActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
