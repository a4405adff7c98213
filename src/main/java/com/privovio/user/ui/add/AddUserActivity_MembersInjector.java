package com.privovio.user.ui.add;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Each method writes one AddUserActivity field directly, so those fields cannot be private, and
 * each call replaces any earlier value.
 */
public final class AddUserActivity_MembersInjector implements MembersInjector<AddUserActivity> {
    public static void injectController(AddUserActivity instance, AddUserController controller) {
        instance.controller = controller;
    }

    public static void injectAppToast(AddUserActivity instance, AppToast appToast) {
        instance.appToast = appToast;
    }

    public static void injectUniFiScopesValidator(AddUserActivity instance,
            UniFiScopesValidator uniFiScopesValidator) {
        instance.uniFiScopesValidator = uniFiScopesValidator;
    }

    public static void injectServerHolder(AddUserActivity instance, ServerHolder serverHolder) {
        instance.serverHolder = serverHolder;
    }
}
