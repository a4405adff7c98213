/*
 * Gives an IntercomDetailsFragment its ServerHolder by reading the Dagger provider in
 * injectMembers. The result is assigned through the static injectServerHolder setter, which
 * callers can also use directly.
 */
package com.ui.access.ui.device.details.intercom;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IntercomDetailsFragment_MembersInjector implements MembersInjector<IntercomDetailsFragment> {
  private final Provider<ServerHolder> serverHolderProvider;

  public IntercomDetailsFragment_MembersInjector(Provider<ServerHolder> serverHolderProvider) {
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(IntercomDetailsFragment instance) {
    injectServerHolder(instance, serverHolderProvider.get());
  }

  public static void injectServerHolder(IntercomDetailsFragment instance,
      ServerHolder serverHolder) {
    // Plain field write, so passing null stores null.
    instance.serverHolder = serverHolder;
  }
}
