/*
 * Builds ChoosePersonViewModel instances by combining a caller-given initial state with five
 * dependencies read from Providers: the user and group repositories, a ServerHolder, a
 * UniFiScopesValidator and a Context. create is the only way to get the factory because the
 * constructor is private. get reads every provider on each call and forwards the values to
 * newInstance, which calls the view model constructor.
 */
package com.privovio.user.ui.chooseuser.person;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.user.api.ChooseUserRepository;
import com.privovio.user.api.GroupRepository;

import dagger.internal.Provider;

public final class ChoosePersonViewModel_Factory {
  private final Provider<ChooseUserRepository> chooseUserRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<Context> contextProvider;

  private ChoosePersonViewModel_Factory(Provider<ChooseUserRepository> chooseUserRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider) {
    this.chooseUserRepositoryProvider = chooseUserRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached between calls: each view model receives what the five providers return at
   * that moment, read in the same order as newInstance's parameters.
   */
  public ChoosePersonViewModel get(ChoosePersonViewState state) {
    return newInstance(state, chooseUserRepositoryProvider.get(), groupRepositoryProvider.get(), serverHolderProvider.get(), uniFiScopesValidatorProvider.get(), contextProvider.get());
  }

  public static ChoosePersonViewModel_Factory create(
      Provider<ChooseUserRepository> chooseUserRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider) {
    return new ChoosePersonViewModel_Factory(chooseUserRepositoryProvider, groupRepositoryProvider, serverHolderProvider, uniFiScopesValidatorProvider, contextProvider);
  }

  /**
   * Static so a view model can be built from ready values without providers; the parameter order
   * mirrors the view model constructor, with the state first.
   */
  public static ChoosePersonViewModel newInstance(ChoosePersonViewState initialState,
      ChooseUserRepository chooseUserRepository, GroupRepository groupRepository,
      ServerHolder serverHolder, UniFiScopesValidator uniFiScopesValidator, Context context) {
    return new ChoosePersonViewModel(initialState, chooseUserRepository, groupRepository, serverHolder, uniFiScopesValidator, context);
  }
}
