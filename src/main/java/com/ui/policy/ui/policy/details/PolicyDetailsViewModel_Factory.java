package com.ui.policy.ui.policy.details;

import android.content.Context;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.domain.LocationsResourceCase;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.ui.policy.api.PolicyRepository;
import com.ui.policy.ui.domain.ScheduleEditCase;
import com.ui.policy.ui.domain.ScheduleSaveCase;

import dagger.internal.Provider;

/**
 * Makes PolicyDetailsViewModel with its state and the dependencies the component provides, as Dagger generates it.
 */
public final class PolicyDetailsViewModel_Factory {
  private final Provider<PolicyRepository> policyRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ScheduleEditCase> scheduleEditCaseProvider;

  private final Provider<ScheduleSaveCase> scheduleSaveCaseProvider;

  private final Provider<LocationsResourceCase> policyLocationsCaseProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private PolicyDetailsViewModel_Factory(Provider<PolicyRepository> policyRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ScheduleEditCase> scheduleEditCaseProvider,
      Provider<ScheduleSaveCase> scheduleSaveCaseProvider,
      Provider<LocationsResourceCase> policyLocationsCaseProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<ServerHolder> serverHolderProvider) {
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.contextProvider = contextProvider;
    this.scheduleEditCaseProvider = scheduleEditCaseProvider;
    this.scheduleSaveCaseProvider = scheduleSaveCaseProvider;
    this.policyLocationsCaseProvider = policyLocationsCaseProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  public PolicyDetailsViewModel get(PolicyDetailsState state) {
    return newInstance(state, policyRepositoryProvider.get(), contextProvider.get(), scheduleEditCaseProvider.get(), scheduleSaveCaseProvider.get(), policyLocationsCaseProvider.get(), appPreferenceProvider.get(), uniFiScopesValidatorProvider.get(), serverHolderProvider.get());
  }

  public static PolicyDetailsViewModel_Factory create(Provider<PolicyRepository> policyRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ScheduleEditCase> scheduleEditCaseProvider,
      Provider<ScheduleSaveCase> scheduleSaveCaseProvider,
      Provider<LocationsResourceCase> policyLocationsCaseProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<ServerHolder> serverHolderProvider) {
    return new PolicyDetailsViewModel_Factory(policyRepositoryProvider, contextProvider, scheduleEditCaseProvider, scheduleSaveCaseProvider, policyLocationsCaseProvider, appPreferenceProvider, uniFiScopesValidatorProvider, serverHolderProvider);
  }

  public static PolicyDetailsViewModel newInstance(PolicyDetailsState state, PolicyRepository policyRepository, Context context, ScheduleEditCase scheduleEditCase, ScheduleSaveCase scheduleSaveCase, LocationsResourceCase policyLocationsCase, AppPreference appPreference, UniFiScopesValidator uniFiScopesValidator, ServerHolder serverHolder) {
    return new PolicyDetailsViewModel(state, policyRepository, context, scheduleEditCase, scheduleSaveCase, policyLocationsCase, appPreference, uniFiScopesValidator, serverHolder);
  }
}
