/*
 * Wraps IntViewerDetailsViewModel_Factory behind the AssistedViewModelFactory interface, turning a
 * generic MvRxState into a typed call on the wrapped factory. createFactoryProvider puts one such
 * wrapper into a Dagger provider that returns that same object.
 */
package com.ui.access.ui.device.details.intviewer;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class IntViewerDetailsViewModel_Factory_Impl implements AssistedViewModelFactory {
    private final IntViewerDetailsViewModel_Factory delegateFactory;

    @Override
    public MavericksViewModel create(MvRxState viewState) {
        // Casts to IntViewerDetailsViewState, throwing ClassCastException for any other state,
        // then calls the typed overload below.
        return create((IntViewerDetailsViewState) viewState);
    }

    IntViewerDetailsViewModel_Factory_Impl(IntViewerDetailsViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    public IntViewerDetailsViewModel create(IntViewerDetailsViewState viewState) {
        return delegateFactory.get(viewState);
    }

    public static Provider<Object> createFactoryProvider(IntViewerDetailsViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new IntViewerDetailsViewModel_Factory_Impl(delegateFactory));
    }
}
