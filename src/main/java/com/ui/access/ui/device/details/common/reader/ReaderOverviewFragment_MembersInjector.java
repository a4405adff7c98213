/*
 * Sets the serverHolder field of a ReaderOverviewFragment. injectMembers resolves the stored
 * provider on every call and assigns the value through injectServerHolder, which can also be
 * called directly.
 */
package com.ui.access.ui.device.details.common.reader;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReaderOverviewFragment_MembersInjector implements MembersInjector<ReaderOverviewFragment> {
  private final Provider<ServerHolder> serverHolderProvider;

  public ReaderOverviewFragment_MembersInjector(Provider<ServerHolder> serverHolderProvider) {
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(ReaderOverviewFragment instance) {
    injectServerHolder(instance, serverHolderProvider.get());
  }

  public static void injectServerHolder(ReaderOverviewFragment instance,
      ServerHolder serverHolder) {
    // Replaces whatever value the field held, without any null check.
    instance.serverHolder = serverHolder;
  }
}
