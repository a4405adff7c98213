/*
 * Creates AddGroupViewModel objects from an AddGroupState passed in on each call, plus a group
 * repository, a server holder and a Context taken from stored providers. create builds the
 * factory. get pulls one value from each provider and hands everything to newInstance, which calls
 * the view model constructor.
 */
package com.privovio.user.ui.group;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.user.api.GroupRepository;

import dagger.internal.Provider;

public final class AddGroupViewModel_Factory {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<ServerHolder> serverProvider;

  private final Provider<Context> contextProvider;

  private AddGroupViewModel_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<ServerHolder> serverProvider, Provider<Context> contextProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.serverProvider = serverProvider;
    this.contextProvider = contextProvider;
  }

  public AddGroupViewModel get(AddGroupState initialState) {
    // The argument order must match newInstance and the view model constructor: state, repository,
    // server, context.
    return newInstance(initialState, groupRepositoryProvider.get(), serverProvider.get(), contextProvider.get());
  }

  public static AddGroupViewModel_Factory create(
      Provider<GroupRepository> groupRepositoryProvider, Provider<ServerHolder> serverProvider,
      Provider<Context> contextProvider) {
    return new AddGroupViewModel_Factory(groupRepositoryProvider, serverProvider, contextProvider);
  }

  /**
   * This method is static, so a caller that already holds the dependencies can build the view
   * model without providers.
   */
  public static AddGroupViewModel newInstance(AddGroupState initialState,
      GroupRepository groupRepository, ServerHolder server, Context context) {
    return new AddGroupViewModel(initialState, groupRepository, server, context);
  }
}
