package com.ui.app.ui.main.identity.welcome;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Only appToast is set here, and it must stay non-private.
 */
public final class WelcomeStandardFragment_MembersInjector implements MembersInjector<WelcomeStandardFragment> {
  public static void injectAppToast(WelcomeStandardFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
