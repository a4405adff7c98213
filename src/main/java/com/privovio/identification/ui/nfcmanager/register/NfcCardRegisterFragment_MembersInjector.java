package com.privovio.identification.ui.nfcmanager.register;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Writes appToast, controller and userScopesValidator straight into the fragment, so those fields
 * must stay non-private under these names.
 */
public final class NfcCardRegisterFragment_MembersInjector implements MembersInjector<NfcCardRegisterFragment> {
  public static void injectAppToast(NfcCardRegisterFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectController(NfcCardRegisterFragment instance,
      NfcCardRegisterFragment.Controller controller) {
    instance.controller = controller;
  }

  public static void injectUserScopesValidator(NfcCardRegisterFragment instance,
      UniFiScopesValidator userScopesValidator) {
    instance.userScopesValidator = userScopesValidator;
  }
}
