package com.privovio.user.ui.visitor.details.manage;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Each method assigns one fragment field directly and stores null unchanged. controller, appToast,
 * serverHolder and uniFiScopesValidator must stay non-private.
 */
public final class VisitorManageFragment_MembersInjector implements MembersInjector<VisitorManageFragment> {
  public static void injectController(VisitorManageFragment instance,
      VisitorManageController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(VisitorManageFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectServerHolder(VisitorManageFragment instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }

  public static void injectUniFiScopesValidator(VisitorManageFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
