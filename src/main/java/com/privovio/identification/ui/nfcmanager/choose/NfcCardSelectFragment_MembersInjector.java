package com.privovio.identification.ui.nfcmanager.choose;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Writes the fragment's fields directly, so controller and appToast must stay non-private within
 * this package.
 */
public final class NfcCardSelectFragment_MembersInjector implements
        MembersInjector<NfcCardSelectFragment> {
    public static void injectController(NfcCardSelectFragment instance,
            NfcCardSelectController controller) {
        instance.controller = controller;
    }

    public static void injectAppToast(NfcCardSelectFragment instance, AppToast appToast) {
        instance.appToast = appToast;
    }
}
