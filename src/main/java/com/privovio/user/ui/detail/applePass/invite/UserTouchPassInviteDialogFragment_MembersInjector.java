package com.privovio.user.ui.detail.applePass.invite;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Each method writes one field directly, so these fields cannot be private or final. No null
 * checks are made.
 */
public final class UserTouchPassInviteDialogFragment_MembersInjector implements MembersInjector<UserTouchPassInviteDialogFragment> {
  public static void injectAppPreference(UserTouchPassInviteDialogFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  /**
   * Sets only the validator field; the other fields are left untouched.
   */
  public static void injectUniFiScopesValidator(UserTouchPassInviteDialogFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppToast(UserTouchPassInviteDialogFragment instance,
      AppToast appToast) {
    instance.appToast = appToast;
  }
}
