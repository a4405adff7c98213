/*
 * Builds CommonDeviceEditViewModel instances from a CommonEditViewState that the caller supplies
 * and seven dependencies kept as providers. create stores the providers. get resolves all seven at
 * call time and forwards them, with the state, to newInstance, the only place that calls the
 * constructor. The state type is the shared CommonEditViewState imported from outside this
 * package, and the matching Impl casts incoming states to it.
 */
package com.ui.access.ui.device.edit;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.ui.access.ui.device.details.domain.DeviceTerminalsSaveCase;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.ui.edit.CommonEditViewState;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class CommonDeviceEditViewModel_Factory {
  /**
   * Providers are stored unresolved; each one is invoked once per get call, never at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<DeviceTerminalsSaveCase> deviceTerminalsSaveCaseProvider;

  /**
   * Private; create is the public way in, with its arguments in this same order.
   */
  private CommonDeviceEditViewModel_Factory(Provider<Context> contextProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
      Provider<DeviceTerminalsSaveCase> deviceTerminalsSaveCaseProvider) {
    // Plain assignments; no dependency is resolved until get runs.
    this.contextProvider = contextProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.appToastProvider = appToastProvider;
    this.deviceTerminalsSaveCaseProvider = deviceTerminalsSaveCaseProvider;
  }

  public CommonDeviceEditViewModel get(CommonEditViewState state) {
    // Providers are evaluated left to right in argument order. Two get calls produce two separate
    // view models, each with dependencies fetched at its own call.
    return newInstance(state, contextProvider.get(), uniFiScopesValidatorProvider.get(), accessRepositoryProvider.get(), uniFiRepositoryProvider.get(), serverHolderProvider.get(), appToastProvider.get(), deviceTerminalsSaveCaseProvider.get());
  }

  /**
   * Static entry point; CommonDeviceEditViewModel_Factory_Impl.createFactoryProvider takes the
   * factory returned here.
   */
  public static CommonDeviceEditViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
      Provider<DeviceTerminalsSaveCase> deviceTerminalsSaveCaseProvider) {
    return new CommonDeviceEditViewModel_Factory(contextProvider, uniFiScopesValidatorProvider, accessRepositoryProvider, uniFiRepositoryProvider, serverHolderProvider, appToastProvider, deviceTerminalsSaveCaseProvider);
  }

  /**
   * Constructs from concrete instances with no provider involved; the argument order matches the
   * constructor, with the state first.
   */
  public static CommonDeviceEditViewModel newInstance(CommonEditViewState state, Context context,
      UniFiScopesValidator uniFiScopesValidator, AccessRepository accessRepository,
      UniFiRepository uniFiRepository, ServerHolder serverHolder, AppToast appToast,
      DeviceTerminalsSaveCase deviceTerminalsSaveCase) {
    return new CommonDeviceEditViewModel(state, context, uniFiScopesValidator, accessRepository, uniFiRepository, serverHolder, appToast, deviceTerminalsSaveCase);
  }
}
