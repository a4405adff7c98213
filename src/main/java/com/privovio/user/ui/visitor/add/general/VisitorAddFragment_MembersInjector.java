package com.privovio.user.ui.visitor.add.general;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.baseservice.chooseresource.IChooseResourceService;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorAddFragment_MembersInjector implements MembersInjector<VisitorAddFragment> {
  public static void injectAppToast(VisitorAddFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectController(VisitorAddFragment instance, VisitorAddController controller) {
    instance.controller = controller;
  }

  public static void injectChooseResourceService(VisitorAddFragment instance,
      IChooseResourceService chooseResourceService) {
    instance.chooseResourceService = chooseResourceService;
  }
}
