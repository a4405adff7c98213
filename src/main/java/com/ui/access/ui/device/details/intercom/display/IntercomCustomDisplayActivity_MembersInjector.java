package com.ui.access.ui.device.details.intercom.display;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Assigns the toast field directly; a later call replaces an earlier value.
 */
public final class IntercomCustomDisplayActivity_MembersInjector implements MembersInjector<IntercomCustomDisplayActivity> {
  public static void injectAppToast(IntercomCustomDisplayActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
