package com.privovio.identification.ui.touchpass.detail.log;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;

/**
 * Each method sets one field and nothing else; they are independent and may run in any order.
 */
public final class TouchPassLogFragment_MembersInjector implements MembersInjector<TouchPassLogFragment> {
  public static void injectController(TouchPassLogFragment instance,
      TouchPassLogController controller) {
    instance.controller = controller;
  }

  public static void injectServerHolder(TouchPassLogFragment instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
