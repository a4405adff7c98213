package com.privovio.user.ui.visitor.card.choose;

import android.content.Context;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorNfcCardActivity_MembersInjector implements MembersInjector<VisitorNfcCardActivity> {
  public static void injectController(VisitorNfcCardActivity instance,
      VisitorNfcCardController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(VisitorNfcCardActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectContext(VisitorNfcCardActivity instance, Context context) {
    instance.context = context;
  }
}
