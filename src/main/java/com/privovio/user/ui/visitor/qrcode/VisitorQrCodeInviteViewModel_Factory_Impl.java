package com.privovio.user.ui.visitor.qrcode;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;


import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Bridges AssistedViewModelFactory to the typed factory for VisitorQrCodeInviteViewModel.
 */
public final class VisitorQrCodeInviteViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final VisitorQrCodeInviteViewModel_Factory delegateFactory;

  VisitorQrCodeInviteViewModel_Factory_Impl(VisitorQrCodeInviteViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Only VisitorQrCodeInviteViewState is accepted; any other state throws ClassCastException here.
   */
  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((VisitorQrCodeInviteViewState) state);
  }

  public VisitorQrCodeInviteViewModel create(VisitorQrCodeInviteViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(VisitorQrCodeInviteViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VisitorQrCodeInviteViewModel_Factory_Impl(delegateFactory));
  }
}
