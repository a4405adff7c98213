/*
 * Fills the controller field of a PairedProtectDeviceFragment: injectMembers asks the stored
 * provider for a controller and passes it to injectController, which assigns the fragment's field
 * directly.
 */
package com.ui.access.ui.pair.protect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairedProtectDeviceFragment_MembersInjector implements MembersInjector<PairedProtectDeviceFragment> {

    private final Provider<PairedProtectDeviceController> controllerProvider;

    public PairedProtectDeviceFragment_MembersInjector(Provider<PairedProtectDeviceController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(PairedProtectDeviceFragment instance) {
        // get() is called on every injection, so whether two fragments share one controller
        // depends on how the provider behaves.
        injectController(instance, controllerProvider.get());
    }

    public static void injectController(PairedProtectDeviceFragment instance, PairedProtectDeviceController controller) {
        instance.controller = controller;
    }
}
