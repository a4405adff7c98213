/*
 * Fills the four injected fields of a ReadCardSingleFragment. The constructor stores one Provider
 * per field, and injectMembers takes a value from each provider and passes it to the matching
 * static setter. The setters can also be called alone with values already at hand; they write
 * straight into the fragment's fields, so those fields must be visible within this package.
 * Nothing here checks for null, so a provider that yields null leaves that field null.
 */
package com.privovio.identification.ui.register.read.single;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.baseservice.chooseuser.ChooseUserService;
import com.privovio.data.args.NfcAddArgs;
import com.privovio.data.models.device.Device;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReadCardSingleFragment_MembersInjector implements MembersInjector<ReadCardSingleFragment> {
  private final Provider<NfcAddArgs> argsProvider;

  private final Provider<Device> argsDeviceProvider;

  private final Provider<ChooseUserService> chooseUserServiceProvider;

  private final Provider<AppToast> appToastProvider;

  public ReadCardSingleFragment_MembersInjector(Provider<NfcAddArgs> argsProvider,
      Provider<Device> argsDeviceProvider, Provider<ChooseUserService> chooseUserServiceProvider,
      Provider<AppToast> appToastProvider) {
    this.argsProvider = argsProvider;
    this.argsDeviceProvider = argsDeviceProvider;
    this.chooseUserServiceProvider = chooseUserServiceProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(ReadCardSingleFragment instance) {
    injectArgs(instance, argsProvider.get());
    injectArgsDevice(instance, argsDeviceProvider.get());
    injectChooseUserService(instance, chooseUserServiceProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectArgs(ReadCardSingleFragment instance, NfcAddArgs args) {
    instance.args = args;
  }

  public static void injectArgsDevice(ReadCardSingleFragment instance, Device argsDevice) {
    instance.argsDevice = argsDevice;
  }

  public static void injectChooseUserService(ReadCardSingleFragment instance,
      ChooseUserService chooseUserService) {
    instance.chooseUserService = chooseUserService;
  }

  public static void injectAppToast(ReadCardSingleFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
