package com.privovio.identification.ui.nfcmanager.detail;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;

/**
 * Writes controller and serverHolder straight into the fragment, so both fields must remain
 * non-private here.
 */
public final class NfcCardDetailFragment_MembersInjector implements
        MembersInjector<NfcCardDetailFragment> {
    public static void injectController(NfcCardDetailFragment instance,
            NfcCardDetailController controller) {
        instance.controller = controller;
    }

    public static void injectServerHolder(NfcCardDetailFragment instance,
            ServerHolder serverHolder) {
        instance.serverHolder = serverHolder;
    }
}
