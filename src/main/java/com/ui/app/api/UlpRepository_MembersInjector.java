/*
 * Sets the two field dependencies of an already constructed UlpRepository. injectMembers pulls one
 * value from each stored Provider and hands it to a static setter that assigns the field directly.
 * UlpRepository_Factory calls these same setters right after it constructs a repository.
 */
package com.ui.app.api;

import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UlpRepository_MembersInjector implements MembersInjector<UlpRepository> {
  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  public UlpRepository_MembersInjector(Provider<AppPreference> appPreferenceProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
  }

  @Override
  public void injectMembers(UlpRepository instance) {
    // The preference is set before the console data source. If the preference provider throws,
    // neither field is written.
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
  }

  public static void injectAppPreference(UlpRepository instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectAppConsoleDataSource(UlpRepository instance,
      IAppConsoleDataSource appConsoleDataSource) {
    instance.appConsoleDataSource = appConsoleDataSource;
  }
}
