/*
 * Constructs TouchPassManagerViewModel objects from a per-call TouchPassManagerState plus five
 * dependencies held as providers: Context, UniFiRepository, UniFiScopesValidator,
 * IdentificationRepository and AppController. The private constructor leaves create as the only
 * way to obtain a factory. get resolves all five providers each time it runs and hands the
 * results, with the state, to newInstance, which calls the view model constructor in the same
 * argument order.
 */
package com.privovio.identification.ui.touchpass.manager;

import android.content.Context;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TouchPassManagerViewModel_Factory {
    private final Provider<Context> contextProvider;

    private final Provider<UniFiRepository> uniFiRepositoryProvider;

    private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

    private final Provider<IdentificationRepository> identificationRepositoryProvider;

    private final Provider<AppController> appControllerProvider;

    private TouchPassManagerViewModel_Factory(Provider<Context> contextProvider,
                                              Provider<UniFiRepository> uniFiRepositoryProvider,
                                              Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<IdentificationRepository> identificationRepositoryProvider, Provider<AppController> appControllerProvider) {
        this.contextProvider = contextProvider;
        this.uniFiRepositoryProvider = uniFiRepositoryProvider;
        this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
        this.identificationRepositoryProvider = identificationRepositoryProvider;
        this.appControllerProvider = appControllerProvider;
    }

    // Each call builds a new view model and calls each provider's get once, from contextProvider
    // through appControllerProvider. Whether the dependencies themselves are shared between view
    // models depends on what those providers return.
    public TouchPassManagerViewModel get(TouchPassManagerState state) {
        return newInstance(state, contextProvider.get(), uniFiRepositoryProvider.get(), uniFiScopesValidatorProvider.get(), identificationRepositoryProvider.get(), appControllerProvider.get());
    }

    // Takes the providers in the same order as the private constructor and returns a new factory
    // on every call; nothing is cached here.
    public static TouchPassManagerViewModel_Factory create(
      Provider<Context> contextProvider, Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<IdentificationRepository> identificationRepositoryProvider, Provider<AppController> appControllerProvider) {
        return new TouchPassManagerViewModel_Factory(contextProvider, uniFiRepositoryProvider, uniFiScopesValidatorProvider, identificationRepositoryProvider, appControllerProvider);
    }

    // Static, so a view model can be built from dependencies already in hand without any
    // providers.
    public static TouchPassManagerViewModel newInstance(TouchPassManagerState state,
                                                        Context context, UniFiRepository uniFiRepository, UniFiScopesValidator uniFiScopesValidator, IdentificationRepository identificationRepository, AppController appController) {
        return new TouchPassManagerViewModel(state, context, uniFiRepository, uniFiScopesValidator, identificationRepository, appController);
    }
}
