package com.privovio.user.ui.visitor.details;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.baseservice.systemlog.ISystemLogService;

import dagger.MembersInjector;

/**
 * Both methods assign fields directly, with no null check. appToast and systemLogService must stay
 * non-private.
 */
public final class VisitorDetailsActivity_MembersInjector implements MembersInjector<VisitorDetailsActivity> {
  public static void injectAppToast(VisitorDetailsActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectSystemLogService(VisitorDetailsActivity instance,
      ISystemLogService systemLogService) {
    instance.systemLogService = systemLogService;
  }
}
