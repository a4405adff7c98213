/*
 * Adapts SelectIntViewerDetailViewModel_Factory to the AssistedViewModelFactory interface, so
 * callers holding a generic MvRxState can obtain this view model. createFactoryProvider wraps a
 * single adapter in an InstanceFactory, so that provider returns the same adapter each time, while
 * every create call still builds a new view model.
 */
package com.ui.access.ui.base.select.detail.intviewer;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SelectIntViewerDetailViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final SelectIntViewerDetailViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState initialState) {
    // The cast throws ClassCastException for any other MvRxState type; a null state passes the
    // cast and reaches the delegate.
    return create((SelectIntViewerViewState) initialState);
  }

  SelectIntViewerDetailViewModel_Factory_Impl(
      SelectIntViewerDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public SelectIntViewerDetailViewModel create(SelectIntViewerViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<Object> createFactoryProvider(
      SelectIntViewerDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectIntViewerDetailViewModel_Factory_Impl(delegateFactory));
  }
}
