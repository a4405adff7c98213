package com.privovio.user.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;

/**
 * Assigns fields directly, so UserRepository must keep them visible within this package.
 */
public final class UserRepository_MembersInjector implements MembersInjector<UserRepository> {
  public static void injectGson(UserRepository instance, Gson gson) {
    // May hold a different Gson from the constructor argument.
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
