package com.ui.app.ui.login.mfav2.fragment;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class MfaListFragment_MembersInjector implements MembersInjector<MfaListFragment> {
    /**
     * Stores the AppToast into the fragment's field as given, null included.
     */
    public static void injectAppToast(MfaListFragment instance, AppToast appToast) {
        instance.appToast = appToast;
    }
}
