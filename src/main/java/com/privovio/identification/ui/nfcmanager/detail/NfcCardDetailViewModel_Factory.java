/*
 * Creates NfcCardDetailViewModel objects from a caller-supplied NfcCardDetailViewState plus an
 * Android Context and an IdentificationRepository taken from Dagger providers. create wraps the
 * two providers, and get combines their current values with the state. newInstance performs the
 * actual constructor call and can also be used directly with ready-made values.
 */
package com.privovio.identification.ui.nfcmanager.detail;

import android.content.Context;

import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Provider;

public final class NfcCardDetailViewModel_Factory {
    private final Provider<Context> contextProvider;

    private final Provider<IdentificationRepository> identificationRepositoryProvider;

    private NfcCardDetailViewModel_Factory(Provider<Context> contextProvider,
            Provider<IdentificationRepository> identificationRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.identificationRepositoryProvider = identificationRepositoryProvider;
    }

    public NfcCardDetailViewModel get(NfcCardDetailViewState state) {
        // The providers are queried on every call, not once when the factory is built.
        return newInstance(state, contextProvider.get(), identificationRepositoryProvider.get());
    }

    public static NfcCardDetailViewModel_Factory create(Provider<Context> contextProvider,
            Provider<IdentificationRepository> identificationRepositoryProvider) {
        return new NfcCardDetailViewModel_Factory(contextProvider, identificationRepositoryProvider);
    }

    public static NfcCardDetailViewModel newInstance(NfcCardDetailViewState state,
            Context context, IdentificationRepository identificationRepository) {
        return new NfcCardDetailViewModel(state, context, identificationRepository);
    }
}
