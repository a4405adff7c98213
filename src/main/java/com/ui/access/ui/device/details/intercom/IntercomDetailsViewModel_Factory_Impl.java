/*
 * Adapts IntercomDetailsViewModel_Factory to the AssistedViewModelFactory interface so a view
 * model can be built from a general MvRxState. createFactoryProvider wraps one adapter in a Dagger
 * provider that hands back that instance.
 */
package com.ui.access.ui.device.details.intercom;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class IntercomDetailsViewModel_Factory_Impl implements AssistedViewModelFactory {
    private final IntercomDetailsViewModel_Factory delegateFactory;

    @Override
    public MavericksViewModel create(MvRxState viewState) {
        // The cast throws ClassCastException if the state is not an IntercomDetailsViewState;
        // otherwise the typed overload below handles it.
        return create((IntercomDetailsViewState) viewState);
    }

    IntercomDetailsViewModel_Factory_Impl(IntercomDetailsViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    public IntercomDetailsViewModel create(IntercomDetailsViewState viewState) {
        return delegateFactory.get(viewState);
    }

    public static Provider<Object> createFactoryProvider(IntercomDetailsViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new IntercomDetailsViewModel_Factory_Impl(delegateFactory));
    }
}
