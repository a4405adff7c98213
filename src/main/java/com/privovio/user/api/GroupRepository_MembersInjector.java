/*
 * Assigns four injected fields on a GroupRepository that has already been constructed.
 * injectMembers pulls one value from each stored provider and writes them in a fixed order. The
 * static inject methods let GroupRepository_Factory set the same fields with values it already
 * holds.
 */
package com.privovio.user.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupRepository_MembersInjector implements MembersInjector<GroupRepository> {
  private final Provider<UserProfileManager> userProfileManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;
  private final Provider<AppPreference> appPreferenceProvider;

  /**
   * Holds the providers only; no value is requested until injectMembers runs, so each injection
   * asks the providers afresh.
   */
  public GroupRepository_MembersInjector(Provider<UserProfileManager> userProfileManagerProvider, Provider<Gson> gsonProvider, Provider<IAppConsoleDataSource> appConsoleDataSourceProvider, Provider<AppPreference> appPreferenceProvider) {
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.gsonProvider = gsonProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(GroupRepository instance) {
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    // This Gson goes into the field, separate from any Gson the repository received in its
    // constructor.
    injectGson(instance, gsonProvider.get());
    injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  /**
   * Each static setter overwrites its field unconditionally, null included, and returns nothing.
   */
  public static void injectUserProfileManager(GroupRepository instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectGson(GroupRepository instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAppConsoleDataSource(GroupRepository instance,
      IAppConsoleDataSource appConsoleDataSource) {
    instance.appConsoleDataSource = appConsoleDataSource;
  }

  public static void injectAppPreference(GroupRepository instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
