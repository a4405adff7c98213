/*
 * Adapts the typed face add view model factory to the shared AssistedViewModelFactory interface,
 * so code holding only a generic MvRxState can obtain a UserFaceAddViewModel.
 * createFactoryProvider wraps one adapter in a provider that hands back that same adapter on every
 * get.
 */
package com.privovio.user.ui.detail.face;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UserFaceAddViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UserFaceAddViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException if a state of any other type is passed.
    return create((UserFaceAddViewState) state);
  }

  UserFaceAddViewModel_Factory_Impl(UserFaceAddViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UserFaceAddViewModel create(UserFaceAddViewState viewState) {
    return delegateFactory.get(viewState);
  }

  public static Provider<Object> createFactoryProvider(
      UserFaceAddViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserFaceAddViewModel_Factory_Impl(delegateFactory));
  }
}
