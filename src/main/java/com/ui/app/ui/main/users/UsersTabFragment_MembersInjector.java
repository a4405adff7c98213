package com.ui.app.ui.main.users;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;

public final class UsersTabFragment_MembersInjector implements MembersInjector<UsersTabFragment> {

  /**
   * Writes the field directly, so serverHolder must stay non-private in this package.
   */
  public static void injectServerHolder(UsersTabFragment instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
