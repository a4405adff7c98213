package com.ui.app.ui.login.mfa;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Only the toast field is injected here. Assigning replaces any earlier value.
 */
public final class MfaEnterFragment_MembersInjector implements MembersInjector<MfaEnterFragment> {
  public static void injectAppToast(MfaEnterFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
