/*
 * Fills the serverHolder field of a UsersTabFragment from a Dagger provider. injectMembers asks
 * the provider for a value on each call and hands it to the static setter, which does the plain
 * assignment.
 */
package com.ui.app.ui.main.users;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UsersTabFragment_MembersInjector implements MembersInjector<UsersTabFragment> {
  private final Provider<ServerHolder> serverHolderProvider;

  public UsersTabFragment_MembersInjector(Provider<ServerHolder> serverHolderProvider) {
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(UsersTabFragment instance) {
    injectServerHolder(instance, serverHolderProvider.get());
  }


  /**
   * Overwrites the field unconditionally, so calling it again replaces the earlier holder.
   */
  public static void injectServerHolder(UsersTabFragment instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
