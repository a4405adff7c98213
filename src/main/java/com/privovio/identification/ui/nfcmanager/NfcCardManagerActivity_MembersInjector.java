/*
 * Field-injects a UniFiScopesValidator into an NfcCardManagerActivity. injectMembers takes one
 * value from the provider per call and passes it to the static injectUniFiScopesValidator, which
 * can also be called with a ready value.
 */
package com.privovio.identification.ui.nfcmanager;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NfcCardManagerActivity_MembersInjector implements MembersInjector<NfcCardManagerActivity> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public NfcCardManagerActivity_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(NfcCardManagerActivity instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectUniFiScopesValidator(NfcCardManagerActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // Plain field write, so the activity's field must stay reachable from this package, and a null
    // argument is stored as given.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
