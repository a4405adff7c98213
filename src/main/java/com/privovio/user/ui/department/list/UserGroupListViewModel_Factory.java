/*
 * Creates UserGroupListViewModel instances from a view state supplied by the caller plus group and
 * user repositories fetched from providers held since create. The constructor is private, so
 * create is the only way to get a factory, and newInstance is the single point that calls the view
 * model constructor.
 */
package com.privovio.user.ui.department.list;

import com.privovio.user.api.GroupRepository;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

public final class UserGroupListViewModel_Factory {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private UserGroupListViewModel_Factory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Repositories are requested afresh on each call, while the state passes through unchanged as
   * the first constructor argument.
   */
  public UserGroupListViewModel get(UserGroupListViewState viewState) {
    return newInstance(viewState, groupRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UserGroupListViewModel_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserGroupListViewModel_Factory(groupRepositoryProvider, userRepositoryProvider);
  }

  public static UserGroupListViewModel newInstance(UserGroupListViewState viewState,
      GroupRepository groupRepository, UserRepository userRepository) {
    return new UserGroupListViewModel(viewState, groupRepository, userRepository);
  }
}
