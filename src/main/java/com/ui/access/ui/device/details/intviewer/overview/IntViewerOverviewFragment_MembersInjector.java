/*
 * Dagger members injector for IntViewerOverviewFragment. Each injectMembers call takes a Context
 * and a UniFiScopesValidator from its two providers and builds a new IntViewerOverviewController
 * from them. It then passes that controller to the static helper, which assigns it to the
 * fragment's controller field.
 */
package com.ui.access.ui.device.details.intviewer.overview;

import android.content.Context;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class IntViewerOverviewFragment_MembersInjector implements MembersInjector<IntViewerOverviewFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

    public IntViewerOverviewFragment_MembersInjector(Provider<Context> contextProvider,
        Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
        this.contextProvider = contextProvider;
        this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    }

    @Override
    public void injectMembers(IntViewerOverviewFragment instance) {
        // The providers are read again on every call, so each injected fragment gets its own
        // controller instance rather than a shared one.
        injectIntViewerOverviewController(instance, new IntViewerOverviewController(contextProvider.get(), uniFiScopesValidatorProvider.get()));
    }

    public static void injectIntViewerOverviewController(IntViewerOverviewFragment instance, IntViewerOverviewController intViewerOverviewController) {
        instance.intViewerOverviewController = intViewerOverviewController;
    }
}
