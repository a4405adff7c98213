/*
 * Sets the app console data source on an existing ChooseUserRepository, either from a held
 * provider through injectMembers or from a given value through the static method that the factory
 * calls.
 */
package com.privovio.user.api;

import com.privovio.basebusiness.data.db.IAppConsoleDataSource;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseUserRepository_MembersInjector implements MembersInjector<ChooseUserRepository> {
  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  public ChooseUserRepository_MembersInjector(Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
  }

  @Override
  public void injectMembers(ChooseUserRepository instance) {
    injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
  }

  public static void injectAppConsoleDataSource(ChooseUserRepository instance,
      IAppConsoleDataSource appConsoleDataSource) {
    // Writes the field directly, so it must be accessible from this package.
    instance.appConsoleDataSource = appConsoleDataSource;
  }
}
