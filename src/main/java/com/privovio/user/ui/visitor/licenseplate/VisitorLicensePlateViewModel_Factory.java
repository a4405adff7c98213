package com.privovio.user.ui.visitor.licenseplate;

import android.content.Context;

import dagger.internal.Provider;

/**
 * Dagger factory for VisitorLicensePlateViewModel: the state comes with each get call, the other arguments from the
 * providers.
 */
public final class VisitorLicensePlateViewModel_Factory {
  private final Provider<Context> contextProvider;

  private VisitorLicensePlateViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public VisitorLicensePlateViewModel get(VisitorLicensePlateViewState state) {
    return newInstance(state, contextProvider.get());
  }

  public static VisitorLicensePlateViewModel_Factory create(Provider<Context> contextProvider) {
    return new VisitorLicensePlateViewModel_Factory(contextProvider);
  }

  public static VisitorLicensePlateViewModel newInstance(VisitorLicensePlateViewState state, Context context) {
    return new VisitorLicensePlateViewModel(state, context);
  }
}
