package com.privovio.identification.ui.nfcmanager.detail;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class NfcCardDetailActivity_MembersInjector implements
        MembersInjector<NfcCardDetailActivity> {
    /**
     * Assigns the field directly, so uniFiScopesValidator must stay accessible from this package.
     */
    public static void injectUniFiScopesValidator(NfcCardDetailActivity instance,
            UniFiScopesValidator uniFiScopesValidator) {
        instance.uniFiScopesValidator = uniFiScopesValidator;
    }
}
