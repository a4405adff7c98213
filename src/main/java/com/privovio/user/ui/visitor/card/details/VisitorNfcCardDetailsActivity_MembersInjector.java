/*
 * Sets the appToast field of a VisitorNfcCardDetailsActivity from a Provider, fetching the value
 * anew on each injectMembers call.
 */
package com.privovio.user.ui.visitor.card.details;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VisitorNfcCardDetailsActivity_MembersInjector implements MembersInjector<VisitorNfcCardDetailsActivity> {
  private final Provider<AppToast> appToastProvider;

  public VisitorNfcCardDetailsActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(VisitorNfcCardDetailsActivity instance) {
    // Calls get on the provider for each injection, so whether activities share one AppToast
    // depends on how that provider is bound.
    injectAppToast(instance, appToastProvider.get());
  }

  /**
   * Static, so a caller holding an AppToast can set the field without any provider; it writes the
   * field directly, so that field must be visible from this package.
   */
  public static void injectAppToast(VisitorNfcCardDetailsActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
