package com.privovio.identification.ui.touchpass.manager;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Both methods store their argument as is, with no null check, and may run in either order.
 */
public final class TouchPassPlayerFragment_MembersInjector implements MembersInjector<TouchPassPlayerFragment> {
  public static void injectUniFiScopesValidator(TouchPassPlayerFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectUserProfileManager(TouchPassPlayerFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }
}
