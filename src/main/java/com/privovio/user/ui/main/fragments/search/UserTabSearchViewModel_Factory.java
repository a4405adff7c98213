/*
 * Creates UserTabSearchViewModel instances from a caller-supplied view state plus six injected
 * dependencies: context, app preference, server holder, user and group repositories, and the app
 * console data source. create stores the providers in a new factory. get(state) resolves every
 * provider at that moment and forwards the results, with the state, to newInstance, which invokes
 * the view model constructor. Nothing is cached, so each get call yields a fresh view model.
 */
package com.privovio.user.ui.main.fragments.search;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.user.api.GroupRepository;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

public final class UserTabSearchViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  /**
   * The constructor is private, so instances come only from create, which takes the providers in
   * this same order.
   */
  private UserTabSearchViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
  }

  public UserTabSearchViewModel get(UserTabSearchViewState state) {
    // The providers are read left to right on each call. A provider that fails stops the build
    // before the view model constructor runs.
    return newInstance(state, contextProvider.get(), appPreferenceProvider.get(), serverHolderProvider.get(), userRepositoryProvider.get(), groupRepositoryProvider.get(), appConsoleDataSourceProvider.get());
  }

  public static UserTabSearchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    return new UserTabSearchViewModel_Factory(contextProvider, appPreferenceProvider, serverHolderProvider, userRepositoryProvider, groupRepositoryProvider, appConsoleDataSourceProvider);
  }

  /**
   * The parameter order mirrors the UserTabSearchViewModel constructor exactly, with the state
   * first. Reordering either one breaks the positional hand-off.
   */
  public static UserTabSearchViewModel newInstance(UserTabSearchViewState state, Context context,
      AppPreference appPreference, ServerHolder serverHolder, UserRepository userRepository,
      GroupRepository groupRepository, IAppConsoleDataSource appConsoleDataSource) {
    return new UserTabSearchViewModel(state, context, appPreference, serverHolder, userRepository, groupRepository, appConsoleDataSource);
  }
}
