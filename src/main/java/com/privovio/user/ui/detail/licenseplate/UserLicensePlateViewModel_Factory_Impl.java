/*
 * Adapts the typed license plate view model factory to the shared AssistedViewModelFactory
 * interface, so code holding a generic MvRxState can get a UserLicensePlateViewModel.
 * createFactoryProvider wraps a single adapter in a provider that returns that same adapter each
 * time.
 */
package com.privovio.user.ui.detail.licenseplate;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UserLicensePlateViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UserLicensePlateViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Passing a state of any other type fails the cast with ClassCastException.
    return create((UserLicensePlateViewState) state);
  }

  UserLicensePlateViewModel_Factory_Impl(UserLicensePlateViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UserLicensePlateViewModel create(UserLicensePlateViewState viewState) {
    return delegateFactory.get(viewState);
  }

  public static Provider<Object> createFactoryProvider(
      UserLicensePlateViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserLicensePlateViewModel_Factory_Impl(delegateFactory));
  }
}
