/*
 * Builds NfcCardSelectViewModel instances from a per-screen NfcCardSelectViewState plus two
 * dependencies taken from Dagger providers. The state arrives as the argument to get, while the
 * validator and repository are fetched from their providers at that moment. All three then go to
 * newInstance, which calls the constructor in the order state, validator, repository.
 */
package com.privovio.identification.ui.nfcmanager.choose;

import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Provider;

public final class NfcCardSelectViewModel_Factory {
    private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

    private final Provider<IdentificationRepository> identificationRepositoryProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private NfcCardSelectViewModel_Factory(
            Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
            Provider<IdentificationRepository> identificationRepositoryProvider) {
        this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
        this.identificationRepositoryProvider = identificationRepositoryProvider;
    }

    /**
     * Each call asks both providers again, so whether view models share a validator or repository
     * depends on how those providers are scoped.
     */
    public NfcCardSelectViewModel get(NfcCardSelectViewState state) {
        return newInstance(state, uniFiScopesValidatorProvider.get(), identificationRepositoryProvider.get());
    }

    public static NfcCardSelectViewModel_Factory create(
            Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
            Provider<IdentificationRepository> identificationRepositoryProvider) {
        return new NfcCardSelectViewModel_Factory(uniFiScopesValidatorProvider, identificationRepositoryProvider);
    }

    public static NfcCardSelectViewModel newInstance(NfcCardSelectViewState state,
            UniFiScopesValidator uniFiScopesValidator, IdentificationRepository identificationRepository) {
        return new NfcCardSelectViewModel(state, uniFiScopesValidator, identificationRepository);
    }
}
