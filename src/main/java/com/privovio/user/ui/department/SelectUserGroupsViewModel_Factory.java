/*
 * Builds SelectUserGroupsViewModel objects by pairing a view state given at call time with group
 * and user repositories taken from Dagger providers. create stores the providers, and get pulls
 * repositories and hands everything to newInstance, the one place the constructor is called.
 */
package com.privovio.user.ui.department;

import com.privovio.user.api.GroupRepository;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

public final class SelectUserGroupsViewModel_Factory {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private SelectUserGroupsViewModel_Factory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The view state comes from the caller rather than a provider, which makes it the assisted
   * argument. Each call queries both providers again.
   */
  public SelectUserGroupsViewModel get(SelectUserGroupsViewState viewState) {
    return newInstance(viewState, groupRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static SelectUserGroupsViewModel_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SelectUserGroupsViewModel_Factory(groupRepositoryProvider, userRepositoryProvider);
  }

  public static SelectUserGroupsViewModel newInstance(SelectUserGroupsViewState viewState,
      GroupRepository groupRepository, UserRepository userRepository) {
    return new SelectUserGroupsViewModel(viewState, groupRepository, userRepository);
  }
}
