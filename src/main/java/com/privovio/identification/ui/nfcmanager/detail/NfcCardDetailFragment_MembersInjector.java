/*
 * Fills an NfcCardDetailFragment's controller and ServerHolder fields from two Dagger providers.
 * injectMembers pulls one value from each provider per call and passes it to a static setter that
 * assigns the fragment's field directly. Because the setters are public and static, they can also
 * be called with a value obtained elsewhere.
 */
package com.privovio.identification.ui.nfcmanager.detail;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NfcCardDetailFragment_MembersInjector implements
        MembersInjector<NfcCardDetailFragment> {
  private final Provider<NfcCardDetailController> controllerProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  public NfcCardDetailFragment_MembersInjector(Provider<NfcCardDetailController> controllerProvider, Provider<ServerHolder> serverHolderProvider) {
    this.controllerProvider = controllerProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(NfcCardDetailFragment instance) {
    // The controller is assigned before the server holder, and neither value is checked for null.
    injectController(instance, controllerProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
  }

    public static void injectController(NfcCardDetailFragment instance,
            NfcCardDetailController controller) {
        instance.controller = controller;
    }

    public static void injectServerHolder(NfcCardDetailFragment instance,
            ServerHolder serverHolder) {
        instance.serverHolder = serverHolder;
    }
}
