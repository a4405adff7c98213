package com.privovio.user.ui.visitor.licenseplate;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;


import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Bridges AssistedViewModelFactory to the typed factory for VisitorLicensePlateViewModel.
 */
public final class VisitorLicensePlateViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final VisitorLicensePlateViewModel_Factory delegateFactory;

  VisitorLicensePlateViewModel_Factory_Impl(VisitorLicensePlateViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Only VisitorLicensePlateViewState is accepted; any other state throws ClassCastException here.
   */
  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((VisitorLicensePlateViewState) state);
  }

  public VisitorLicensePlateViewModel create(VisitorLicensePlateViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(VisitorLicensePlateViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VisitorLicensePlateViewModel_Factory_Impl(delegateFactory));
  }
}
