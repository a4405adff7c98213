package com.privovio.identification.ui.register.read.single;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.baseservice.chooseuser.ChooseUserService;
import com.privovio.data.args.NfcAddArgs;
import com.privovio.data.models.device.Device;

import dagger.MembersInjector;

/**
 * Sets the fragment's four fields by direct assignment, so those fields must stay visible within
 * this package.
 */
public final class ReadCardSingleFragment_MembersInjector implements MembersInjector<ReadCardSingleFragment> {
  @Override
  public void injectMembers(ReadCardSingleFragment instance) {
    injectArgs(instance, instance.args);
    injectArgsDevice(instance, instance.argsDevice);
    injectChooseUserService(instance, instance.chooseUserService);
    injectAppToast(instance, instance.appToast);
  }

  /**
   * Plain assignment with no null check. A null argument is stored as given.
   */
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

  /**
   * A later call replaces the earlier value.
   */
  public static void injectAppToast(ReadCardSingleFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
