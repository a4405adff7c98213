/*
 * Sets the appPreference and appConsoleDataSource fields on an IdentificationRepository that
 * already exists. injectMembers takes one value from each provider. The static methods let the
 * factory set the fields directly, and they can write to them because both classes share a
 * package.
 */
package com.privovio.identification.api;

import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IdentificationRepository_MembersInjector implements MembersInjector<IdentificationRepository> {
  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  public IdentificationRepository_MembersInjector(Provider<AppPreference> appPreferenceProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
  }

  @Override
  public void injectMembers(IdentificationRepository instance) {
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
  }

  public static void injectAppPreference(IdentificationRepository instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectAppConsoleDataSource(IdentificationRepository instance,
      IAppConsoleDataSource appConsoleDataSource) {
    instance.appConsoleDataSource = appConsoleDataSource;
  }
}
