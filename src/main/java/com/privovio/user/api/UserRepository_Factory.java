/*
 * Produces UserRepository instances for Dagger: get() constructs one from a Gson, then sets a
 * second Gson, the data source and preferences as fields through UserRepository_MembersInjector.
 * The constructor Gson and the field Gson come from separate providers.
 */
package com.privovio.user.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<Gson> gsonProvider;

  /**
   * Feeds the gson field injected after construction, not the constructor argument.
   */
  private final Provider<Gson> memberGsonProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private UserRepository_Factory(
      Provider<Gson> gsonProvider,
      Provider<Gson> memberGsonProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.gsonProvider = gsonProvider;
    this.memberGsonProvider = memberGsonProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public UserRepository get() {
    // Builds a new repository on each call; fields are assigned only after the constructor
    // returns, so the constructor cannot rely on them.
    UserRepository instance = newInstance(gsonProvider.get());
    UserRepository_MembersInjector.injectGson(instance, memberGsonProvider.get());
    UserRepository_MembersInjector.injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    UserRepository_MembersInjector.injectAppPreference(instance, appPreferenceProvider.get());
    return instance;
  }

  public static UserRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<Gson> memberGsonProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new UserRepository_Factory(gsonProvider, memberGsonProvider, appConsoleDataSourceProvider, appPreferenceProvider);
  }

  /**
   * Builds the repository without field injection, so callers using it directly must supply those
   * fields.
   */
  public static UserRepository newInstance(Gson gson) {
    return new UserRepository(gson);
  }
}
