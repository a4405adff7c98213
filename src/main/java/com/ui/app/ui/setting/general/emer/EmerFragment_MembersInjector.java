/*
 * Dagger members injector that fills an EmerFragment with a scopes validator, an app preference
 * and a toast helper. injectMembers asks each of the three providers for an instance and forwards
 * it to a static setter, which writes straight into the fragment field. Because of that direct
 * write, the fields must not be private and must be reachable from this package. Each static
 * setter can also be called alone to set one dependency.
 */
package com.ui.app.ui.setting.general.emer;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EmerFragment_MembersInjector implements MembersInjector<EmerFragment> {

    private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

    private final Provider<AppPreference> appPreferenceProvider;

    private final Provider<AppToast> appToastProvider;

    public EmerFragment_MembersInjector(
        Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
        Provider<AppPreference> appPreferenceProvider,
        Provider<AppToast> appToastProvider
    ) {
        this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
        this.appPreferenceProvider = appPreferenceProvider;
        this.appToastProvider = appToastProvider;
    }

    @Override
    public void injectMembers(EmerFragment fragment) {
        // Each call to injectMembers gets a value from every provider again; it does not cache
        // what an earlier call received.
        injectUniFiScopesValidator(fragment, uniFiScopesValidatorProvider.get());
        injectAppPreference(fragment, appPreferenceProvider.get());
        injectAppToast(fragment, appToastProvider.get());
    }

    public static void injectUniFiScopesValidator(
        EmerFragment fragment,
        UniFiScopesValidator uniFiScopesValidator
    ) {
        fragment.uniFiScopesValidator = uniFiScopesValidator;
    }

    public static void injectAppPreference(
        EmerFragment fragment,
        AppPreference appPreference
    ) {
        fragment.appPreference = appPreference;
    }

    public static void injectAppToast(
        EmerFragment fragment,
        AppToast appToast
    ) {
        // A null from the provider is stored as it is, because no check is made here.
        fragment.appToast = appToast;
    }
}
