/*
 * Builds TouchPassDeviceViewModel instances by combining a caller-supplied TouchPassDeviceState
 * with a Context and an IdentificationRepository taken from stored providers. The constructor is
 * private, so factories come only from create. get resolves both providers on every call and
 * passes everything to newInstance, which invokes the view model constructor.
 */
package com.privovio.identification.ui.touchpass.detail.device;

import android.content.Context;

import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TouchPassDeviceViewModel_Factory {
    private final Provider<Context> contextProvider;

    private final Provider<IdentificationRepository> identificationRepositoryProvider;

    private TouchPassDeviceViewModel_Factory(Provider<Context> contextProvider,
            Provider<IdentificationRepository> identificationRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.identificationRepositoryProvider = identificationRepositoryProvider;
    }

    // The factory does not hold the state; it is passed on each call, so one factory can serve
    // many states, and each call builds a new view model.
    public TouchPassDeviceViewModel get(TouchPassDeviceState state) {
        return newInstance(state, contextProvider.get(), identificationRepositoryProvider.get());
    }

    public static TouchPassDeviceViewModel_Factory create(
      Provider<Context> contextProvider, Provider<IdentificationRepository> identificationRepositoryProvider) {
        return new TouchPassDeviceViewModel_Factory(contextProvider, identificationRepositoryProvider);
    }

    public static TouchPassDeviceViewModel newInstance(TouchPassDeviceState state, Context context,
                                                       IdentificationRepository identificationRepository) {
        return new TouchPassDeviceViewModel(state, context, identificationRepository);
    }
}
