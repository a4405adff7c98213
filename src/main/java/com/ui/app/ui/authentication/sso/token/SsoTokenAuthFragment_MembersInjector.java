package com.ui.app.ui.authentication.sso.token;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Every method writes the fragment field directly, so appToast must stay non-private in
 * SsoTokenAuthFragment.
 */
public final class SsoTokenAuthFragment_MembersInjector implements MembersInjector<SsoTokenAuthFragment> {
  public static void injectAppToast(SsoTokenAuthFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
