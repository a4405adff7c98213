/*
 * Injects a UniFiScopesValidator and an AppPreference into a TransferConfigFragment whose
 * view-state type S extends TerminalsCommonViewState. injectMembers resolves the two providers in
 * that order and assigns them through the static methods.
 */
package com.ui.access.ui.device.details.common.terminals.config;

import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewState;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferConfigFragment_MembersInjector<S extends TerminalsCommonViewState> implements MembersInjector<TransferConfigFragment<S>> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<AppPreference> appPreferenceProvider;

  public TransferConfigFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppPreference> appPreferenceProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(TransferConfigFragment<S> instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  /**
   * Static methods cannot use the class's S, so each one declares its own bound. That lets it
   * accept a fragment of any qualifying state type.
   */
  public static <S extends TerminalsCommonViewState> void injectUniFiScopesValidator(
      TransferConfigFragment<S> instance, UniFiScopesValidator uniFiScopesValidator) {
    // A direct assignment, so repeated injection just replaces the earlier validator.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static <S extends TerminalsCommonViewState> void injectAppPreference(
      TransferConfigFragment<S> instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
