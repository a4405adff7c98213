package com.ui.policy.ui.policy.create;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.domain.LocationsResourceCase;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the screen's injected fields directly, as Dagger generates it.
 */
public final class PolicyCreateV2Activity_MembersInjector implements MembersInjector<PolicyCreateV2Activity> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<LocationsResourceCase> locationsResourceCaseProvider;

  public PolicyCreateV2Activity_MembersInjector(Provider<AppToast> appToastProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<LocationsResourceCase> locationsResourceCaseProvider) {
    this.appToastProvider = appToastProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.locationsResourceCaseProvider = locationsResourceCaseProvider;
  }

  public static MembersInjector<PolicyCreateV2Activity> create(Provider<AppToast> appToastProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<LocationsResourceCase> locationsResourceCaseProvider) {
    return new PolicyCreateV2Activity_MembersInjector(appToastProvider, serverHolderProvider, locationsResourceCaseProvider);
  }

  @Override
  public void injectMembers(PolicyCreateV2Activity instance) {
    injectAppToast(instance, appToastProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
    injectLocationsResourceCase(instance, locationsResourceCaseProvider.get());
  }

  public static void injectAppToast(PolicyCreateV2Activity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectServerHolder(PolicyCreateV2Activity instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }

  public static void injectLocationsResourceCase(PolicyCreateV2Activity instance, LocationsResourceCase locationsResourceCase) {
    instance.locationsResourceCase = locationsResourceCase;
  }
}
