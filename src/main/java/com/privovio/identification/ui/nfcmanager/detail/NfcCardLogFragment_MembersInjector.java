package com.privovio.identification.ui.nfcmanager.detail;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;

/**
 * Direct field writes, so controller and serverHolder must stay non-private for this to compile.
 */
public final class NfcCardLogFragment_MembersInjector implements
        MembersInjector<NfcCardLogFragment> {
    public static void injectController(NfcCardLogFragment instance,
            NfcCardLogController controller) {
        instance.controller = controller;
    }

    public static void injectServerHolder(NfcCardLogFragment instance,
            ServerHolder serverHolder) {
        instance.serverHolder = serverHolder;
    }
}
