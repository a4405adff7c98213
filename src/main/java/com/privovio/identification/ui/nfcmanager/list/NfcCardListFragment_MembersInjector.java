package com.privovio.identification.ui.nfcmanager.list;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Assigns the fragment's fields directly, so each injected field must stay non-private and keep
 * this exact name.
 */
public final class NfcCardListFragment_MembersInjector implements MembersInjector<NfcCardListFragment> {
  public static void injectUniFiScopesValidator(NfcCardListFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectUserProfileManager(NfcCardListFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectServerHolder(NfcCardListFragment instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
