package com.privovio.user.ui.detail.applePass;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class UserTouchPassActivity_MembersInjector implements MembersInjector<UserTouchPassActivity> {
  /**
   * Writes the field directly, so appToast cannot be private or final.
   */
  public static void injectAppToast(UserTouchPassActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
