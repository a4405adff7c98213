package com.privovio.user.ui.detail.policy;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Writes straight into the activity's fields, so they must stay non-private; nothing here checks
 * for null.
 */
public final class UserPolicyActivity_MembersInjector implements MembersInjector<UserPolicyActivity> {
  public static void injectUniFiScopesValidator(UserPolicyActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppToast(UserPolicyActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
