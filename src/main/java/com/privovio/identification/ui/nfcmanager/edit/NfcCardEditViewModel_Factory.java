/*
 * Builds NfcCardEditViewModel objects from a CommonEditViewState supplied on each call, combined
 * with a Context and an IdentificationRepository pulled from Dagger providers. The state type is
 * the shared CommonEditViewState rather than one specific to NFC cards. create stores the
 * providers, get fetches fresh values from them for each view model, and newInstance runs the
 * constructor with state, context and repository in that order.
 */
package com.privovio.identification.ui.nfcmanager.edit;

import android.content.Context;

import com.privovio.basebusiness.ui.edit.CommonEditViewState;
import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Provider;

public final class NfcCardEditViewModel_Factory {
    private final Provider<Context> contextProvider;

    private final Provider<IdentificationRepository> identificationRepositoryProvider;

    /**
     * The constructor is private, so create is the only way to obtain an instance.
     */
    private NfcCardEditViewModel_Factory(Provider<Context> contextProvider,
            Provider<IdentificationRepository> identificationRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.identificationRepositoryProvider = identificationRepositoryProvider;
    }

    /**
     * Both providers are asked for a value on every call.
     */
    public NfcCardEditViewModel get(CommonEditViewState state) {
        return newInstance(state, contextProvider.get(), identificationRepositoryProvider.get());
    }

    public static NfcCardEditViewModel_Factory create(Provider<Context> contextProvider,
            Provider<IdentificationRepository> identificationRepositoryProvider) {
        return new NfcCardEditViewModel_Factory(contextProvider, identificationRepositoryProvider);
    }

    public static NfcCardEditViewModel newInstance(CommonEditViewState state, Context context,
            IdentificationRepository identificationRepository) {
        return new NfcCardEditViewModel(state, context, identificationRepository);
    }
}
