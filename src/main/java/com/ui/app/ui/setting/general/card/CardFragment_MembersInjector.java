/*
 * Dagger members injector that sets three fields on a CardFragment: the scopes validator, the app
 * preference and the toast helper. injectMembers takes one instance from each provider and passes
 * it to the matching static method, which assigns the fragment field directly. Since the
 * assignment is a plain field write from another class, those fields must be visible to this
 * package and cannot be private. The static methods also let a single field be set on its own.
 */
package com.ui.app.ui.setting.general.card;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {

    private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

    private final Provider<AppPreference> appPreferenceProvider;

    private final Provider<AppToast> appToastProvider;

    public CardFragment_MembersInjector(
        Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
        Provider<AppPreference> appPreferenceProvider,
        Provider<AppToast> appToastProvider
    ) {
        this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
        this.appPreferenceProvider = appPreferenceProvider;
        this.appToastProvider = appToastProvider;
    }

    @Override
    public void injectMembers(CardFragment fragment) {
        // The providers are queried in this fixed order on every call; a fragment injected twice
        // gets whatever each provider returns on the second call.
        injectUniFiScopesValidator(fragment, uniFiScopesValidatorProvider.get());
        injectAppPreference(fragment, appPreferenceProvider.get());
        injectAppToast(fragment, appToastProvider.get());
    }

    public static void injectUniFiScopesValidator(
        CardFragment fragment,
        UniFiScopesValidator uniFiScopesValidator
    ) {
        // A plain assignment with no check, so a null from the provider ends up in the field.
        fragment.uniFiScopesValidator = uniFiScopesValidator;
    }

    public static void injectAppPreference(
        CardFragment fragment,
        AppPreference appPreference
    ) {
        fragment.appPreference = appPreference;
    }

    public static void injectAppToast(
        CardFragment fragment,
        AppToast appToast
    ) {
        fragment.appToast = appToast;
    }
}
