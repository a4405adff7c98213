package com.ui.app.ui.login.token;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class SsoTokenAuthFragment_MembersInjector implements MembersInjector<SsoTokenAuthFragment> {
    /**
     * Stores the AppToast into the fragment's field as given, null included.
     */
    public static void injectAppToast(SsoTokenAuthFragment instance, AppToast appToast) {
        instance.appToast = appToast;
    }
}
