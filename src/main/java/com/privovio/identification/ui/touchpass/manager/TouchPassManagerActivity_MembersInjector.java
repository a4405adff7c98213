/*
 * Sets the uniFiScopesValidator and serverHolder fields of a TouchPassManagerActivity from
 * providers supplied to the constructor. Each injectMembers call fetches a value from both
 * providers, validator first, and routes them through the static setters. Those setters only
 * assign the field and can also be called directly.
 */
package com.privovio.identification.ui.touchpass.manager;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TouchPassManagerActivity_MembersInjector implements MembersInjector<TouchPassManagerActivity> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  public TouchPassManagerActivity_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<ServerHolder> serverHolderProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(TouchPassManagerActivity instance) {
    // An exception from a provider's get stops injection here, leaving the fields after it unset.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
  }

  public static void injectUniFiScopesValidator(TouchPassManagerActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectServerHolder(TouchPassManagerActivity instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
