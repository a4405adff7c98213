package com.ui.access.ui.base.select.detail.intviewer;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class SelectIntViewerDetailActivity_MembersInjector implements MembersInjector<SelectIntViewerDetailActivity> {
  /**
   * Direct field write, so appToast must stay visible within this package.
   */
  public static void injectAppToast(SelectIntViewerDetailActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
