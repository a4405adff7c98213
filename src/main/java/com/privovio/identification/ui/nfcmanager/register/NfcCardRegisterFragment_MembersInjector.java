/*
 * Fills NfcCardRegisterFragment's injected fields (a toast helper, the fragment's nested
 * Controller and a scopes validator) from three providers fixed at construction. injectMembers
 * takes one value from each provider in that order and assigns it through a static inject method.
 * Each static method writes one fragment field directly and can also be called alone.
 */
package com.privovio.identification.ui.nfcmanager.register;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NfcCardRegisterFragment_MembersInjector implements MembersInjector<NfcCardRegisterFragment> {
  private final Provider<AppToast> appToastProvider;

  /**
   * Supplies the fragment's nested Controller type. Whether each fragment gets a new controller or
   * a shared one depends on the provider.
   */
  private final Provider<NfcCardRegisterFragment.Controller> controllerProvider;

  private final Provider<UniFiScopesValidator> userScopesValidatorProvider;

  public NfcCardRegisterFragment_MembersInjector(Provider<AppToast> appToastProvider, Provider<NfcCardRegisterFragment.Controller> controllerProvider, Provider<UniFiScopesValidator> userScopesValidatorProvider) {
    this.appToastProvider = appToastProvider;
    this.controllerProvider = controllerProvider;
    this.userScopesValidatorProvider = userScopesValidatorProvider;
  }

  @Override
  public void injectMembers(NfcCardRegisterFragment instance) {
    injectAppToast(instance, appToastProvider.get());
    injectController(instance, controllerProvider.get());
    injectUserScopesValidator(instance, userScopesValidatorProvider.get());
  }

  public static void injectAppToast(NfcCardRegisterFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectController(NfcCardRegisterFragment instance,
      NfcCardRegisterFragment.Controller controller) {
    instance.controller = controller;
  }

  public static void injectUserScopesValidator(NfcCardRegisterFragment instance,
      UniFiScopesValidator userScopesValidator) {
    instance.userScopesValidator = userScopesValidator;
  }
}
