package com.ui.app.ui.login.local;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Only the toast field is injected here. Assigning replaces any earlier value.
 */
public final class LocalLoginFragment_MembersInjector implements MembersInjector<LocalLoginFragment> {
  public static void injectAppToast(LocalLoginFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
