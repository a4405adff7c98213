/*
 * Builds AddUserViewModel objects from one value chosen per call, the AddUserViewState, and five
 * dependencies drawn from Providers. create wraps the Providers in a factory. get pulls a value
 * from each Provider at call time and passes them with the state to newInstance, which calls the
 * view model constructor.
 */
package com.privovio.user.ui.add;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.api.CredentialRepository;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

public final class AddUserViewModel_Factory {
    private final Provider<Context> contextProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

    /**
     * Supplies the ServerHolder, which reaches the constructor through the parameter named
     * service.
     */
    private final Provider<ServerHolder> serviceProvider;

    private final Provider<CredentialRepository> credentialRepositoryProvider;

    /**
     * Private, so instances come only from create.
     */
    private AddUserViewModel_Factory(Provider<Context> contextProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
            Provider<ServerHolder> serviceProvider,
            Provider<CredentialRepository> credentialRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
        this.serviceProvider = serviceProvider;
        this.credentialRepositoryProvider = credentialRepositoryProvider;
    }

    /**
     * The state comes from the caller rather than from a Provider, so each call may build a view
     * model for a different state while the dependencies stay the same.
     */
    public AddUserViewModel get(AddUserViewState viewState) {
        return newInstance(viewState, contextProvider.get(), userRepositoryProvider.get(), uniFiScopesValidatorProvider.get(), serviceProvider.get(), credentialRepositoryProvider.get());
    }

    public static AddUserViewModel_Factory create(Provider<Context> contextProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
        Provider<ServerHolder> serviceProvider,
        Provider<CredentialRepository> credentialRepositoryProvider)  {
        return new AddUserViewModel_Factory(contextProvider, userRepositoryProvider, uniFiScopesValidatorProvider, serviceProvider, credentialRepositoryProvider) ;
    }

    /**
     * Static, so a caller that already holds the dependencies can build a view model without a
     * factory. The argument order must match the AddUserViewModel constructor.
     */
    public static AddUserViewModel newInstance(AddUserViewState viewState, Context context,
        UserRepository userRepository, UniFiScopesValidator uniFiScopesValidator,
        ServerHolder service, CredentialRepository credentialRepository) {
        return new AddUserViewModel(viewState, context, userRepository, uniFiScopesValidator, service, credentialRepository);
    }
}
