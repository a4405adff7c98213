/*
 * Builds ChooseUserMainViewModel with assisted injection: the caller passes in the view state, and
 * the repository and console data source come from Dagger providers.
 */
package com.privovio.user.ui.chooseuser;

import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.user.api.ChooseUserRepository;

import javax.inject.Provider;

public final class ChooseUserMainViewModel_Factory {
  private final Provider<ChooseUserRepository> chooseUserRepositoryProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  public ChooseUserMainViewModel_Factory(
      Provider<ChooseUserRepository> chooseUserRepositoryProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    this.chooseUserRepositoryProvider = chooseUserRepositoryProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
  }

  /**
   * Each call asks both providers for a value, so the view model gets whatever instances the
   * providers hand out. The state is passed through unchanged.
   */
  public ChooseUserMainViewModel get(ChooseUserViewState state) {
    return newInstance(state, chooseUserRepositoryProvider.get(), appConsoleDataSourceProvider.get());
  }

  public static ChooseUserMainViewModel_Factory create(
      Provider<ChooseUserRepository> chooseUserRepositoryProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    return new ChooseUserMainViewModel_Factory(chooseUserRepositoryProvider, appConsoleDataSourceProvider);
  }

  /**
   * Builds the view model straight from explicit arguments and skips the providers; get goes
   * through here.
   */
  public static ChooseUserMainViewModel newInstance(ChooseUserViewState state,
      ChooseUserRepository chooseUserRepository, IAppConsoleDataSource appConsoleDataSource) {
    return new ChooseUserMainViewModel(state, chooseUserRepository, appConsoleDataSource);
  }
}
