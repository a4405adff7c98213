/*
 * Fills the gson, data source and preference fields of an existing UserRepository. injectMembers
 * reads each held provider once per call and passes the value to the matching static setter, which
 * the factory also calls directly with its own values.
 */
package com.privovio.user.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserRepository_MembersInjector implements MembersInjector<UserRepository> {
  private final Provider<Gson> gsonProvider;
  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;
  private final Provider<AppPreference> appPreferenceProvider;

  /**
   * Stores the providers without calling them; values are fetched anew on each injectMembers call.
   */
  public UserRepository_MembersInjector(Provider<Gson> gsonProvider, Provider<IAppConsoleDataSource> appConsoleDataSourceProvider, Provider<AppPreference> appPreferenceProvider) {
    this.gsonProvider = gsonProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(UserRepository instance) {
    injectGson(instance, gsonProvider.get());
    injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  /**
   * Writes the field directly, overwriting any gson value the instance already has.
   */
  public static void injectGson(UserRepository instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAppConsoleDataSource(UserRepository instance,
      IAppConsoleDataSource appConsoleDataSource) {
    instance.appConsoleDataSource = appConsoleDataSource;
  }

  public static void injectAppPreference(UserRepository instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
