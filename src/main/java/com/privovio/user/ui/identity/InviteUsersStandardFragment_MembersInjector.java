package com.privovio.user.ui.identity;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Sets only the toast field and stores the value unchecked, null included.
 */
public final class InviteUsersStandardFragment_MembersInjector implements MembersInjector<InviteUsersStandardFragment> {
  public static void injectAppToast(InviteUsersStandardFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
