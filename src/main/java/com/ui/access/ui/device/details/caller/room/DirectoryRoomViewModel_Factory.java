/*
 * An assisted factory for the directory-room view model that holds three providers. get receives
 * the state from the caller, resolves the repository, scopes-validator and context providers on
 * that call, and hands all four values to newInstance. The private constructor leaves create as
 * the only entry point. Providers are not touched when the factory is built, so dependencies are
 * obtained lazily, once per view model.
 */
package com.ui.access.ui.device.details.caller.room;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class DirectoryRoomViewModel_Factory {
  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<Context> contextProvider;

  private DirectoryRoomViewModel_Factory(Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider) {
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call produces a separate view model. Whether the injected objects are shared between
   * calls is decided by the provider bindings, not here.
   */
  public DirectoryRoomViewModel get(DirectoryRoomState state) {
    return newInstance(state, accessRepositoryProvider.get(), uniFiScopesValidatorProvider.get(), contextProvider.get());
  }

  public static DirectoryRoomViewModel_Factory create(
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider) {
    return new DirectoryRoomViewModel_Factory(accessRepositoryProvider, uniFiScopesValidatorProvider, contextProvider);
  }

  /**
   * Takes every dependency as an argument, so the view model can be built without any provider.
   */
  public static DirectoryRoomViewModel newInstance(DirectoryRoomState state,
      AccessRepository accessRepository, UniFiScopesValidator uniFiScopesValidator,
      Context context) {
    return new DirectoryRoomViewModel(state, accessRepository, uniFiScopesValidator, context);
  }
}
