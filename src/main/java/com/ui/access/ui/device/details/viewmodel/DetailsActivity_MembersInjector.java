/*
 * Supplies a DetailsActivity with its AppToast after the activity exists. injectMembers fetches a
 * value from the stored provider on each call and hands it to the static setter, which writes the
 * field directly.
 */
package com.ui.access.ui.device.details.viewmodel;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DetailsActivity_MembersInjector implements MembersInjector<DetailsActivity> {
  @Override
  public void injectMembers(DetailsActivity instance) {
    injectAppToast(instance, mAppToast.get());
  }

  private final Provider<AppToast> mAppToast;

  public DetailsActivity_MembersInjector(Provider<AppToast> appToast) {
    mAppToast = appToast;
  }

  public static void injectAppToast(DetailsActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
