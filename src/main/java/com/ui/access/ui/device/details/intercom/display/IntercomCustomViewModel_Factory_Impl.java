/*
 * Lets code that only knows AssistedViewModelFactory build an IntercomCustomViewModel. The generic
 * create casts the state and forwards it to the typed create, which asks the wrapped factory for a
 * new view model.
 */
package com.ui.access.ui.device.details.intercom.display;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class IntercomCustomViewModel_Factory_Impl implements AssistedViewModelFactory {
    private final IntercomCustomViewModel_Factory delegateFactory;

    @Override
    public MavericksViewModel create(MvRxState viewState) {
        // Passing any state other than an IntercomCustomDisplayViewState fails here with
        // ClassCastException before the wrapped factory is reached.
        return create((IntercomCustomDisplayViewState) viewState);
    }

    IntercomCustomViewModel_Factory_Impl(IntercomCustomViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    public IntercomCustomViewModel create(IntercomCustomDisplayViewState viewState) {
        return delegateFactory.get(viewState);
    }

    public static Provider<Object> createFactoryProvider(IntercomCustomViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new IntercomCustomViewModel_Factory_Impl(delegateFactory));
    }
}
