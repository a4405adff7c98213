/*
 * Dagger members injector that writes a VisitorCheckInApproveController and a ServerHolder into a
 * VisitorCheckInApproveFragment's fields. The constructor stores two providers, and injectMembers
 * asks each one for a value on every call. It then passes those values to the static inject
 * methods, which can also be called directly.
 */
package com.privovio.user.ui.visitor.approval;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VisitorCheckInApproveFragment_MembersInjector implements MembersInjector<VisitorCheckInApproveFragment> {
    @Override
    public void injectMembers(VisitorCheckInApproveFragment instance) {
        injectController(instance, controllerProvider.get());
        injectServerHolder(instance, serverHolderProvider.get());
    }

    private final Provider<VisitorCheckInApproveController> controllerProvider;

    private final Provider<ServerHolder> serverHolderProvider;

    public VisitorCheckInApproveFragment_MembersInjector(
            Provider<VisitorCheckInApproveController> controllerProvider,
            Provider<ServerHolder> serverHolderProvider) {
        this.controllerProvider = controllerProvider;
        this.serverHolderProvider = serverHolderProvider;
    }

    /**
     * Assigns the field directly, so the fragment's field must be visible from this package.
     */
    public static void injectController(VisitorCheckInApproveFragment instance,
            VisitorCheckInApproveController controller) {
        instance.controller = controller;
    }

    public static void injectServerHolder(VisitorCheckInApproveFragment instance, ServerHolder serverHolder) {
        instance.serverHolder = serverHolder;
    }
}
