/*
 * Sets the AppToast field on a SelectIntViewerDetailActivity. The provider passed to the
 * constructor or to create is read once per injectMembers call, and the result is written through
 * the static injectAppToast.
 */
package com.ui.access.ui.base.select.detail.intviewer;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectIntViewerDetailActivity_MembersInjector implements MembersInjector<SelectIntViewerDetailActivity> {
  private final Provider<AppToast> appToastProvider;

  public SelectIntViewerDetailActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  public static MembersInjector<SelectIntViewerDetailActivity> create(Provider<AppToast> appToastProvider) {
    return new SelectIntViewerDetailActivity_MembersInjector(appToastProvider);
  }

  @Override
  public void injectMembers(SelectIntViewerDetailActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  /**
   * Writes the field directly, so it must be visible within this package; a null appToast is
   * stored as is.
   */
  public static void injectAppToast(SelectIntViewerDetailActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
