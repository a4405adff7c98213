/*
 * Builds UahDetailsViewModel objects by pairing a caller-supplied view state with eight
 * dependencies taken from injected providers. create only stores the providers. Each get call then
 * asks every provider for a value and hands all nine arguments to newInstance, which calls the
 * view model constructor in a fixed order. The state is the one argument not drawn from a
 * provider, so the caller must supply it at build time.
 */
package com.ui.access.ui.device.details.uah;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.ui.access.ui.device.details.domain.DeviceDetailsCase;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class UahDetailsViewModel_Factory {
  /**
   * Supplies the Android Context; it is read on each get call, never at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<DeviceDetailsCase> deviceDetailsCaseProvider;

  /**
   * Private, so instances come only from create; it stores the providers and asks none of them for
   * a value yet.
   */
  private UahDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider, Provider<AppToast> appToastProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<DeviceDetailsCase> deviceDetailsCaseProvider) {
    this.contextProvider = contextProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.appToastProvider = appToastProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.deviceDetailsCaseProvider = deviceDetailsCaseProvider;
  }

  /**
   * Each call asks all eight providers again, in the order context, repository, toast, access
   * repository, server holder, profile manager, scopes validator, details case, and passes the
   * results to newInstance with the given state first.
   */
  public UahDetailsViewModel get(UahDetailsViewState state) {
    return newInstance(state, contextProvider.get(), uniFiRepositoryProvider.get(), appToastProvider.get(), accessRepositoryProvider.get(), serverHolderProvider.get(), userProfileManagerProvider.get(), uniFiScopesValidatorProvider.get(), deviceDetailsCaseProvider.get());
  }

  public static UahDetailsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider, Provider<AppToast> appToastProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<DeviceDetailsCase> deviceDetailsCaseProvider) {
    return new UahDetailsViewModel_Factory(contextProvider, uniFiRepositoryProvider, appToastProvider, accessRepositoryProvider, serverHolderProvider, userProfileManagerProvider, uniFiScopesValidatorProvider, deviceDetailsCaseProvider);
  }

  /**
   * Builds directly from values already in hand, skipping the providers; the arguments pass
   * straight through in the order the constructor declares them.
   */
  public static UahDetailsViewModel newInstance(UahDetailsViewState state, Context context,
      UniFiRepository uniFiRepository, AppToast appToast, AccessRepository accessRepository,
      ServerHolder serverHolder, UserProfileManager userProfileManager,
      UniFiScopesValidator uniFiScopesValidator, DeviceDetailsCase deviceDetailsCase) {
    return new UahDetailsViewModel(state, context, uniFiRepository, appToast, accessRepository, serverHolder, userProfileManager, uniFiScopesValidator, deviceDetailsCase);
  }
}
