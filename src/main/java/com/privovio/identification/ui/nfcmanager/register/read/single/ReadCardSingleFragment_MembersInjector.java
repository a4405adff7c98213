/*
 * Sets the dependency fields of ReadCardSingleFragment. injectMembers fills only appToast from its
 * provider. injectArgs and injectArgsDevice are standalone static setters that accept null and
 * must be called separately.
 */
package com.privovio.identification.ui.nfcmanager.register.read.single;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.data.args.NfcAddArgs;
import com.privovio.data.models.device.AccessDevice;

import dagger.MembersInjector;
import dagger.internal.Provider;

import org.jetbrains.annotations.Nullable;

public final class ReadCardSingleFragment_MembersInjector implements MembersInjector<ReadCardSingleFragment> {
  private final Provider<AppToast> appToastProvider;

  public ReadCardSingleFragment_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(ReadCardSingleFragment instance) {
    // A fresh value is taken from the provider on each call, so reinjecting replaces the toast.
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(ReadCardSingleFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectArgs(ReadCardSingleFragment instance, @Nullable NfcAddArgs args) {
    instance.args = args;
  }

  public static void injectArgsDevice(ReadCardSingleFragment instance,
      @Nullable AccessDevice argsDevice) {
    instance.argsDevice = argsDevice;
  }
}
