package com.privovio.user.ui.chooseuser;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class ChooseUserFragment_MembersInjector implements MembersInjector<ChooseUserFragment> {
  /**
   * These setters write the fields directly, so controller and appToast must stay non-private in
   * ChooseUserFragment.
   */
  public static void injectController(ChooseUserFragment instance,
      ChooseUserController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(ChooseUserFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
