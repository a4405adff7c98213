package com.privovio.user.ui.visitor.card.details;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Writes the activity's appToast field directly, so that field must not be private.
 */
public final class VisitorNfcCardDetailsActivity_MembersInjector implements MembersInjector<VisitorNfcCardDetailsActivity> {
  public static void injectAppToast(VisitorNfcCardDetailsActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
