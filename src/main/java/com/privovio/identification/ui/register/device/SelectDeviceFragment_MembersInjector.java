/*
 * Assigns the fragment's controller and args fields from two providers. injectMembers asks each
 * provider on every call and sets controller before args. The static injectors can also be called
 * directly with ready values.
 */
package com.privovio.identification.ui.register.device;

import com.privovio.data.args.NfcAddArgs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDeviceFragment_MembersInjector implements MembersInjector<SelectDeviceFragment> {
  private final Provider<SelectDevicesController> controllerProvider;

  private final Provider<NfcAddArgs> argsProvider;

  public SelectDeviceFragment_MembersInjector(Provider<SelectDevicesController> controllerProvider,
      Provider<NfcAddArgs> argsProvider) {
    this.controllerProvider = controllerProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public void injectMembers(SelectDeviceFragment instance) {
    injectController(instance, controllerProvider.get());
    // args receives whatever the provider returns. SelectDevicesModule_ProvideNfcAddArgsFactory
    // marks its result nullable, so when that factory backs this provider the field can end up
    // null.
    injectArgs(instance, argsProvider.get());
  }

  /**
   * Injects the given {@link SelectDevicesController} into the {@link SelectDeviceFragment#controller} field
   */
  public static void injectController(SelectDeviceFragment instance,
      SelectDevicesController controller) {
    instance.controller = controller;
  }

  /**
   * Injects the given {@link NfcAddArgs} into the {@link SelectDeviceFragment#args} field
   */
  public static void injectArgs(SelectDeviceFragment instance, NfcAddArgs args) {
    instance.args = args;
  }
}
