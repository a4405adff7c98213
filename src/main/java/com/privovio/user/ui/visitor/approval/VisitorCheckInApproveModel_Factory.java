/*
 * Assisted factory for VisitorCheckInApproveModel: the state is given at call time, while the
 * Context, ServerHolder, AppToast and VisitorRepository come from providers stored at
 * construction. Instances are made only through create, since the constructor is private, and get
 * then builds a new model on each call via newInstance.
 */
package com.privovio.user.ui.visitor.approval;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.user.api.VisitorRepository;

import dagger.internal.Provider;

public final class VisitorCheckInApproveModel_Factory {
    private final Provider<Context> contextProvider;

    private final Provider<ServerHolder> serverHolderProvider;

    private final Provider<AppToast> appToastProvider;

    private final Provider<VisitorRepository> visitorRepositoryProvider;

    private VisitorCheckInApproveModel_Factory(Provider<Context> contextProvider,
            Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
            Provider<VisitorRepository> visitorRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.serverHolderProvider = serverHolderProvider;
        this.appToastProvider = appToastProvider;
        this.visitorRepositoryProvider = visitorRepositoryProvider;
    }

    /**
     * Calls each of the four providers once per model, in constructor argument order, so each
     * model receives whatever those providers return at that moment.
     */
    public VisitorCheckInApproveModel get(VisitorCheckInApproveState state) {
        return newInstance(state, contextProvider.get(), serverHolderProvider.get(), appToastProvider.get(), visitorRepositoryProvider.get());
    }

    public static VisitorCheckInApproveModel_Factory create(Provider<Context> contextProvider,
            Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
            Provider<VisitorRepository> visitorRepositoryProvider) {
        return new VisitorCheckInApproveModel_Factory(contextProvider, serverHolderProvider, appToastProvider, visitorRepositoryProvider);
    }

    /**
     * Builds the model from explicit arguments without touching any provider.
     */
    public static VisitorCheckInApproveModel newInstance(VisitorCheckInApproveState state, Context context,
            ServerHolder serverHolder, AppToast appToast, VisitorRepository visitorRepository) {
        return new VisitorCheckInApproveModel(state, context, serverHolder, appToast, visitorRepository);
    }
}
