package com.ui.policy.ui.policy.details;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.domain.LocationsResourceCase;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the screen's injected fields directly, as Dagger generates it.
 */
public final class PolicyDetailsActivity_MembersInjector implements MembersInjector<PolicyDetailsActivity> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<LocationsResourceCase> locationsResourceCaseProvider;

  public PolicyDetailsActivity_MembersInjector(Provider<AppToast> appToastProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<LocationsResourceCase> locationsResourceCaseProvider) {
    this.appToastProvider = appToastProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.locationsResourceCaseProvider = locationsResourceCaseProvider;
  }

  public static MembersInjector<PolicyDetailsActivity> create(Provider<AppToast> appToastProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<LocationsResourceCase> locationsResourceCaseProvider) {
    return new PolicyDetailsActivity_MembersInjector(appToastProvider, serverHolderProvider, locationsResourceCaseProvider);
  }

  @Override
  public void injectMembers(PolicyDetailsActivity instance) {
    injectAppToast(instance, appToastProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
    injectLocationsResourceCase(instance, locationsResourceCaseProvider.get());
  }

  public static void injectAppToast(PolicyDetailsActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectServerHolder(PolicyDetailsActivity instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }

  public static void injectLocationsResourceCase(PolicyDetailsActivity instance, LocationsResourceCase locationsResourceCase) {
    instance.locationsResourceCase = locationsResourceCase;
  }
}
