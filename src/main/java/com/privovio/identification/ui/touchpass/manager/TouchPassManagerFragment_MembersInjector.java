package com.privovio.identification.ui.touchpass.manager;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Each method writes one field and nothing else. The three are independent and can run in any
 * order, but a field stays unset until its method runs.
 */
public final class TouchPassManagerFragment_MembersInjector implements MembersInjector<TouchPassManagerFragment> {
  public static void injectUserProfileManager(TouchPassManagerFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectUniFiScopesValidator(TouchPassManagerFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectServerHolder(TouchPassManagerFragment instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
