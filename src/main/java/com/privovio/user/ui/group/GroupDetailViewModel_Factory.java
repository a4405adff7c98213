/*
 * Builds GroupDetailViewModel objects by combining a GroupDetailViewState from the caller with six
 * dependencies held as providers: Context, group and user repositories, server holder, toast
 * helper and scopes validator. The constructor is private, so the static create is the only way to
 * build this factory. Each get call resolves all six providers again and forwards the values to
 * newInstance. newInstance can also be used directly when the dependencies are already at hand.
 */
package com.privovio.user.ui.group;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.user.api.GroupRepository;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

public final class GroupDetailViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  /**
   * The parameters are positional: context, group repository, user repository, server holder,
   * toast, validator. create, get and newInstance must all keep this same order.
   */
  private GroupDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.contextProvider = contextProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.appToastProvider = appToastProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  public GroupDetailViewModel get(GroupDetailViewState initState) {
    // The six providers are resolved left to right on every call, so if one throws, the rest are
    // never asked and no view model is built.
    return newInstance(initState, contextProvider.get(), groupRepositoryProvider.get(), userRepositoryProvider.get(), serverHolderProvider.get(), appToastProvider.get(), uniFiScopesValidatorProvider.get());
  }

  public static GroupDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new GroupDetailViewModel_Factory(contextProvider, groupRepositoryProvider, userRepositoryProvider, serverHolderProvider, appToastProvider, uniFiScopesValidatorProvider);
  }

  public static GroupDetailViewModel newInstance(GroupDetailViewState initState, Context context,
      GroupRepository groupRepository, UserRepository userRepository, ServerHolder serverHolder,
      AppToast appToast, UniFiScopesValidator uniFiScopesValidator) {
    // The view model constructor takes the state first, then the dependencies in the same order as
    // the providers.
    return new GroupDetailViewModel(initState, context, groupRepository, userRepository, serverHolder, appToast, uniFiScopesValidator);
  }
}
