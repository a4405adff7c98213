package com.ui.access.ui.base.select.detail.intviewer;

import dagger.MembersInjector;

public final class SelectIntViewerDetailFragment_MembersInjector implements MembersInjector<SelectIntViewerDetailFragment> {
  /**
   * Until this runs, controller is null; the field must stay non-private.
   */
  public static void injectController(SelectIntViewerDetailFragment instance,
      SelectIntViewerDetailController controller) {
    instance.controller = controller;
  }
}
