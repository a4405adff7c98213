/*
 * Fills an NfcCardLogFragment's controller and ServerHolder fields from two Dagger providers.
 * injectMembers fetches one value from each provider per call and passes it to a public static
 * setter, which assigns the fragment's field directly. The setters can therefore also be used on
 * their own with values from elsewhere.
 */
package com.privovio.identification.ui.nfcmanager.detail;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NfcCardLogFragment_MembersInjector implements
        MembersInjector<NfcCardLogFragment> {
  private final Provider<NfcCardLogController> controllerProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  public NfcCardLogFragment_MembersInjector(Provider<NfcCardLogController> controllerProvider, Provider<ServerHolder> serverHolderProvider) {
    this.controllerProvider = controllerProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(NfcCardLogFragment instance) {
    // The controller is set before the server holder, and nothing here checks either value for
    // null.
    injectController(instance, controllerProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
  }

    public static void injectController(NfcCardLogFragment instance,
            NfcCardLogController controller) {
        instance.controller = controller;
    }

    public static void injectServerHolder(NfcCardLogFragment instance,
            ServerHolder serverHolder) {
        instance.serverHolder = serverHolder;
    }
}
