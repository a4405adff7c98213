/*
 * Supplies a DetailsFragment with its AppToast after the fragment exists. injectMembers fetches a
 * value from the stored provider on each call and passes it to the static setter, which assigns
 * the field directly.
 */
package com.ui.access.ui.device.details.viewmodel;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  @Override
  public void injectMembers(DetailsFragment instance) {
    injectAppToast(instance, mAppToast.get());
  }

  private final Provider<AppToast> mAppToast;

  public DetailsFragment_MembersInjector(Provider<AppToast> appToast) {
    mAppToast = appToast;
  }

  public static void injectAppToast(DetailsFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
