/*
 * Sets the serverHolder field of a HubOverviewFragment. injectMembers resolves the stored provider
 * each time it runs and assigns the result through the static injectServerHolder.
 */
package com.ui.access.ui.device.details.common.hub;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HubOverviewFragment_MembersInjector implements MembersInjector<HubOverviewFragment> {
  private final Provider<ServerHolder> serverHolderProvider;

  public HubOverviewFragment_MembersInjector(Provider<ServerHolder> serverHolderProvider) {
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(HubOverviewFragment instance) {
    injectServerHolder(instance, serverHolderProvider.get());
  }

  public static void injectServerHolder(HubOverviewFragment instance, ServerHolder serverHolder) {
    // A direct write with no check, so a null from the provider is stored as is.
    instance.serverHolder = serverHolder;
  }
}
