package com.privovio.user.ui.detail.invite;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Both methods overwrite their field unconditionally; calling one twice keeps only the last value.
 */
public final class InviteStandardDialogFragment_MembersInjector implements MembersInjector<InviteStandardDialogFragment> {
  public static void injectAppToast(InviteStandardDialogFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(InviteStandardDialogFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
