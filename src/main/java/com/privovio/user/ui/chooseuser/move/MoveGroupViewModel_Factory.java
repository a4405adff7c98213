/*
 * Creates MoveGroupViewModel instances from a caller-supplied initial state plus a ServerHolder
 * and a Context read from Providers; create stores the providers, and get reads both on every call
 * before handing them to newInstance.
 */
package com.privovio.user.ui.chooseuser.move;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;

import dagger.internal.Provider;

public final class MoveGroupViewModel_Factory {
  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<Context> contextProvider;

  private MoveGroupViewModel_Factory(Provider<ServerHolder> serverHolderProvider,
      Provider<Context> contextProvider) {
    this.serverHolderProvider = serverHolderProvider;
    this.contextProvider = contextProvider;
  }

  public MoveGroupViewModel get(MoveGroupViewState state) {
    return newInstance(state, serverHolderProvider.get(), contextProvider.get());
  }

  public static MoveGroupViewModel_Factory create(Provider<ServerHolder> serverHolderProvider,
      Provider<Context> contextProvider) {
    return new MoveGroupViewModel_Factory(serverHolderProvider, contextProvider);
  }

  /**
   * Static entry that builds the view model from ready values; its parameters follow the view
   * model constructor, with the state first.
   */
  public static MoveGroupViewModel newInstance(MoveGroupViewState initialState,
      ServerHolder serverHolder, Context context) {
    return new MoveGroupViewModel(initialState, serverHolder, context);
  }
}
