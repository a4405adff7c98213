/*
 * Builds CallerManagerRoomEditViewModel instances by pairing a caller-supplied CommonEditViewState
 * with a Context and an AccessRepository taken from stored providers. create wraps the two
 * providers in a factory, get resolves both on each call, and newInstance runs the view model
 * constructor with all three values.
 */
package com.ui.access.ui.device.details.caller.room.edit;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.ui.edit.CommonEditViewState;

import dagger.internal.Provider;

public final class CallerManagerRoomEditViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private CallerManagerRoomEditViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  /**
   * Both providers are queried on every call, and the view state is never stored here, so each
   * view model gets its own state.
   */
  public CallerManagerRoomEditViewModel get(CommonEditViewState viewState) {
    return newInstance(viewState, contextProvider.get(), accessRepositoryProvider.get());
  }

  public static CallerManagerRoomEditViewModel_Factory create(
      Provider<Context> contextProvider, Provider<AccessRepository> accessRepositoryProvider) {
    return new CallerManagerRoomEditViewModel_Factory(contextProvider, accessRepositoryProvider);
  }

  public static CallerManagerRoomEditViewModel newInstance(CommonEditViewState viewState,
      Context context, AccessRepository accessRepository) {
    return new CallerManagerRoomEditViewModel(viewState, context, accessRepository);
  }
}
