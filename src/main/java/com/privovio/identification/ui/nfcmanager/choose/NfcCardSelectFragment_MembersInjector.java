/*
 * Fills the two injected fields of an NfcCardSelectFragment, its controller and its AppToast, from
 * Dagger providers. injectMembers asks each provider for one value per call and hands it to a
 * static setter, which writes straight into the fragment's field, so those fields must be visible
 * from this package.
 */
package com.privovio.identification.ui.nfcmanager.choose;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NfcCardSelectFragment_MembersInjector implements
        MembersInjector<NfcCardSelectFragment> {
  private final Provider<NfcCardSelectController> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  public NfcCardSelectFragment_MembersInjector(Provider<NfcCardSelectController> controllerProvider, Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(NfcCardSelectFragment instance) {
    // The controller is assigned before the toast, and neither setter checks for null.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

    public static void injectController(NfcCardSelectFragment instance,
            NfcCardSelectController controller) {
        instance.controller = controller;
    }

    public static void injectAppToast(NfcCardSelectFragment instance, AppToast appToast) {
        instance.appToast = appToast;
    }
}
