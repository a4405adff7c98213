/*
 * Fills four fields of an existing ReadCardBatchFragment: the batch controller, the toast helper,
 * NfcAddArgs and ChooseUserService. injectMembers asks each provider once, in that order, and
 * hands each value to a static helper. The helper assigns the field directly, so those fields
 * cannot be private.
 */
package com.privovio.identification.ui.register.read.batch;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.baseservice.chooseuser.ChooseUserService;
import com.privovio.data.args.NfcAddArgs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadCardBatchFragment_MembersInjector implements MembersInjector<ReadCardBatchFragment> {
  /**
   * Providers are held rather than their values, so each injectMembers call fetches fresh values
   * from them.
   */
  private final Provider<ReadCardBatchController> readCardBatchControllerProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<NfcAddArgs> argsProvider;

  private final Provider<ChooseUserService> chooseUserServiceProvider;

  public ReadCardBatchFragment_MembersInjector(
      Provider<ReadCardBatchController> readCardBatchControllerProvider,
      Provider<AppToast> toastProvider, Provider<NfcAddArgs> argsProvider,
      Provider<ChooseUserService> chooseUserServiceProvider) {
    this.readCardBatchControllerProvider = readCardBatchControllerProvider;
    this.toastProvider = toastProvider;
    this.argsProvider = argsProvider;
    this.chooseUserServiceProvider = chooseUserServiceProvider;
  }

  @Override
  public void injectMembers(ReadCardBatchFragment instance) {
    // No null check is made here: whatever a provider returns, null included, is stored as is.
    injectReadCardBatchController(instance, readCardBatchControllerProvider.get());

    injectToast(instance, toastProvider.get());

    injectArgs(instance, argsProvider.get());

    injectChooseUserService(instance, chooseUserServiceProvider.get());

  }

  /**
   * Each static helper sets one field alone, so callers can inject a single member without a full
   * injector.
   */
  public static void injectReadCardBatchController(ReadCardBatchFragment instance,
      ReadCardBatchController readCardBatchController) {
    instance.readCardBatchController = readCardBatchController;
  }

  public static void injectToast(ReadCardBatchFragment instance, AppToast toast) {
    instance.toast = toast;
  }

  public static void injectArgs(ReadCardBatchFragment instance, NfcAddArgs args) {
    instance.args = args;
  }

  public static void injectChooseUserService(ReadCardBatchFragment instance,
      ChooseUserService chooseUserService) {
    instance.chooseUserService = chooseUserService;
  }
}
