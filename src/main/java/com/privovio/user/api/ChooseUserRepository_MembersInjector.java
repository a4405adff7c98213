package com.privovio.user.api;

import com.privovio.basebusiness.data.db.IAppConsoleDataSource;

import dagger.MembersInjector;

public final class ChooseUserRepository_MembersInjector implements MembersInjector<ChooseUserRepository> {
  public static void injectAppConsoleDataSource(ChooseUserRepository instance,
      IAppConsoleDataSource appConsoleDataSource) {
    // Assigns the field directly, so it must stay visible within this package.
    instance.appConsoleDataSource = appConsoleDataSource;
  }
}
