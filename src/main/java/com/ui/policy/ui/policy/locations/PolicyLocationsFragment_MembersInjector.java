/*
 * Fills in a PolicyLocationsFragment's controller, toast helper and server holder from three
 * providers, for whichever MvRxState type S the fragment is declared with. injectMembers fetches
 * one value from each provider in that order and passes it to a static setter that assigns the
 * fragment field directly.
 */
package com.ui.policy.ui.policy.locations;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * S is only carried through to the fragment type. Nothing here reads the state itself.
 */
public final class PolicyLocationsFragment_MembersInjector<S extends MvRxState> implements MembersInjector<PolicyLocationsFragment<S>> {
  private final Provider<PolicyLocationsController> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  public PolicyLocationsFragment_MembersInjector(Provider<PolicyLocationsController> controllerProvider,
      Provider<AppToast> appToastProvider, Provider<ServerHolder> serverHolderProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(PolicyLocationsFragment<S> instance) {
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
  }

  /**
   * Each static setter redeclares <S extends MvRxState> because a static method cannot use the
   * class's type parameter. Each one assigns its argument without any check, null included.
   */
  public static <S extends MvRxState> void injectController(PolicyLocationsFragment<S> instance,
      PolicyLocationsController controller) {
    instance.controller = controller;
  }

  public static <S extends MvRxState> void injectAppToast(PolicyLocationsFragment<S> instance,
      AppToast appToast) {
    instance.appToast = appToast;
  }

  public static <S extends MvRxState> void injectServerHolder(PolicyLocationsFragment<S> instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
