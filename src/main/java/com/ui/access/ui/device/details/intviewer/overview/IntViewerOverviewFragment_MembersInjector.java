package com.ui.access.ui.device.details.intviewer.overview;

import dagger.MembersInjector;

/**
 * Supplies the fragment's controller by direct construction, with nothing taken from a component.
 */
public final class IntViewerOverviewFragment_MembersInjector implements MembersInjector<IntViewerOverviewFragment> {
    @Override
    public void injectMembers(IntViewerOverviewFragment instance) {
        // A new controller is built on every injection, so two fragment instances never share one.
        injectIntViewerOverviewController(instance, new IntViewerOverviewController());
    }

    /**
     * Assigns the field directly, so the fragment field must stay visible to this package.
     */
    public static void injectIntViewerOverviewController(IntViewerOverviewFragment instance, IntViewerOverviewController intViewerOverviewController) {
        instance.intViewerOverviewController = intViewerOverviewController;
    }
}
