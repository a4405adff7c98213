package com.ui.access.ui.device.details.common.terminals.config;

import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewState;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Generic over the fragment's state type. The injected values do not depend on S, so one set of
 * setters serves every S that meets the bound.
 */
public final class TransferConfigFragment_MembersInjector<S extends TerminalsCommonViewState> implements MembersInjector<TransferConfigFragment<S>> {
  public static <S extends TerminalsCommonViewState> void injectUniFiScopesValidator(
      TransferConfigFragment<S> instance, UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static <S extends TerminalsCommonViewState> void injectAppPreference(
      TransferConfigFragment<S> instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
