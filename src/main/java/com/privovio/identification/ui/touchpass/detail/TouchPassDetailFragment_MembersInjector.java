package com.privovio.identification.ui.touchpass.detail;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * These are plain field assignments with no null checks. The target fields must stay non-private.
 */
public final class TouchPassDetailFragment_MembersInjector implements MembersInjector<TouchPassDetailFragment> {
  public static void injectController(TouchPassDetailFragment instance,
      TouchPassDetailController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(TouchPassDetailFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectServerHolder(TouchPassDetailFragment instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
