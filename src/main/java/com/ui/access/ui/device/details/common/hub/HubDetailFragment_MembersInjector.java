/*
 * Sets the serverHolder field of a HubDetailFragment. injectMembers asks the stored provider for a
 * value on every call and passes it to the static injectServerHolder.
 */
package com.ui.access.ui.device.details.common.hub;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HubDetailFragment_MembersInjector implements MembersInjector<HubDetailFragment> {
  private final Provider<ServerHolder> serverHolderProvider;

  public HubDetailFragment_MembersInjector(Provider<ServerHolder> serverHolderProvider) {
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(HubDetailFragment instance) {
    injectServerHolder(instance, serverHolderProvider.get());
  }

  public static void injectServerHolder(HubDetailFragment instance, ServerHolder serverHolder) {
    // Overwrites any previous value, so injecting again replaces it.
    instance.serverHolder = serverHolder;
  }
}
