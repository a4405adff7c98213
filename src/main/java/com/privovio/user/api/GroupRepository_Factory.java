/*
 * Creates GroupRepository objects for Dagger by constructing each with one Gson and then
 * field-injecting a profile manager, a second Gson, the data source and preferences through
 * GroupRepository_MembersInjector. Two separate Gson providers are kept, one for the constructor
 * argument and one for the gson field, so the two values may be different instances.
 */
package com.privovio.user.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GroupRepository_Factory implements Factory<GroupRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  /**
   * Supplies the gson field set after construction, separate from gsonProvider, which feeds the
   * constructor.
   */
  private final Provider<Gson> memberGsonProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private GroupRepository_Factory(
      Provider<Gson> gsonProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<Gson> memberGsonProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.gsonProvider = gsonProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.memberGsonProvider = memberGsonProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public GroupRepository get() {
    // Every call builds a new repository; the four injections that follow run in the order
    // written, and each asks its provider for a value.
    GroupRepository instance = newInstance(gsonProvider.get());
    GroupRepository_MembersInjector.injectUserProfileManager(instance, userProfileManagerProvider.get());
    GroupRepository_MembersInjector.injectGson(instance, memberGsonProvider.get());
    GroupRepository_MembersInjector.injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    GroupRepository_MembersInjector.injectAppPreference(instance, appPreferenceProvider.get());
    return instance;
  }

  public static GroupRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<UserProfileManager> userProfileManagerProvider, Provider<Gson> memberGsonProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new GroupRepository_Factory(gsonProvider, userProfileManagerProvider, memberGsonProvider, appConsoleDataSourceProvider, appPreferenceProvider);
  }

  /**
   * Only the constructor's Gson is taken here, so callers using this directly must set the
   * injected fields themselves.
   */
  public static GroupRepository newInstance(Gson gson) {
    return new GroupRepository(gson);
  }
}
