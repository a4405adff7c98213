/*
 * Builds SystemLogViewModel instances from a caller-supplied SystemLogViewState plus seven
 * dependencies held as providers. create is the only way to construct the factory, since the
 * constructor is private. get(state) resolves every provider at the moment it is called, then
 * passes the results with the state to newInstance. newInstance calls the view model constructor
 * directly, so its argument order has to match that constructor.
 */
package com.ui.systemlog.ui.v2;

import android.content.Context;

import com.google.gson.Gson;
import com.ui.systemlog.api.SystemLogRepository;
import com.ui.systemlog.ui.v2.mapper.CompositeSystemLogMapper;
import com.privovio.basebusiness.preference.PermanentPreference;
import com.privovio.basebusiness.preference.SystemLogPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class SystemLogViewModel_Factory {
  /**
   * The seven provider fields are set once in the constructor and never reassigned.
   */
  private final Provider<SystemLogRepository> systemLogRepositoryProvider;

  private final Provider<CompositeSystemLogMapper> systemLogMapperProvider;

  private final Provider<SystemLogPreference> systemLogPreferenceProvider;

  private final Provider<PermanentPreference> permanentPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private SystemLogViewModel_Factory(
      Provider<SystemLogRepository> systemLogRepositoryProvider,
      Provider<CompositeSystemLogMapper> systemLogMapperProvider,
      Provider<SystemLogPreference> systemLogPreferenceProvider,
      Provider<PermanentPreference> permanentPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.systemLogRepositoryProvider = systemLogRepositoryProvider;
    this.systemLogMapperProvider = systemLogMapperProvider;
    this.systemLogPreferenceProvider = systemLogPreferenceProvider;
    this.permanentPreferenceProvider = permanentPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The state is the one value not taken from a provider. Because the providers are read on each
   * call, two calls to get can receive different instances, depending on how each dependency is
   * bound.
   */
  public SystemLogViewModel get(SystemLogViewState state) {
    return newInstance(state, systemLogRepositoryProvider.get(), systemLogMapperProvider.get(), systemLogPreferenceProvider.get(), permanentPreferenceProvider.get(), uniFiScopesValidatorProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  /**
   * Takes providers rather than instances, so nothing is resolved until get is called.
   */
  public static SystemLogViewModel_Factory create(
      Provider<SystemLogRepository> systemLogRepositoryProvider,
      Provider<CompositeSystemLogMapper> systemLogMapperProvider,
      Provider<SystemLogPreference> systemLogPreferenceProvider,
      Provider<PermanentPreference> permanentPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new SystemLogViewModel_Factory(systemLogRepositoryProvider, systemLogMapperProvider, systemLogPreferenceProvider, permanentPreferenceProvider, uniFiScopesValidatorProvider, gsonProvider, contextProvider);
  }

  /**
   * Skips the providers completely, for callers that already hold every dependency.
   */
  public static SystemLogViewModel newInstance(SystemLogViewState state,
      SystemLogRepository systemLogRepository, CompositeSystemLogMapper systemLogMapper,
      SystemLogPreference systemLogPreference, PermanentPreference permanentPreference,
      UniFiScopesValidator uniFiScopesValidator, Gson gson, Context context) {
    return new SystemLogViewModel(state, systemLogRepository, systemLogMapper, systemLogPreference, permanentPreference, uniFiScopesValidator, gson, context);
  }
}
