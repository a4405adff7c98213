/*
 * Fills the controller field of a PairedDeviceFragment: injectMembers takes a controller from the
 * provider given at construction and passes it to injectController.
 */
package com.ui.access.ui.pair.reader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairedDeviceFragment_MembersInjector implements MembersInjector<PairedDeviceFragment> {

    private final Provider<PairedDeviceController> controllerProvider;

    public PairedDeviceFragment_MembersInjector(Provider<PairedDeviceController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(PairedDeviceFragment instance) {
        injectController(instance, controllerProvider.get());
    }

    /**
     * Static so a caller that already holds a controller can set the field without a provider; it
     * assigns the value as given, with no null check.
     */
    public static void injectController(PairedDeviceFragment instance, PairedDeviceController controller) {
        instance.controller = controller;
    }
}
