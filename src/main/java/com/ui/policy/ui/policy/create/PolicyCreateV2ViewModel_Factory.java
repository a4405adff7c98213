package com.ui.policy.ui.policy.create;

import android.content.Context;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.domain.LocationsResourceCase;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.ui.policy.api.PolicyRepository;
import com.ui.policy.ui.domain.ScheduleEditCase;
import com.ui.policy.ui.domain.ScheduleSaveCase;

import dagger.internal.Provider;

/**
 * Makes PolicyCreateV2ViewModel with its state and the dependencies the component provides, as Dagger generates it.
 */
public final class PolicyCreateV2ViewModel_Factory {
  private final Provider<PolicyRepository> policyRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ScheduleEditCase> scheduleEditCaseProvider;

  private final Provider<ScheduleSaveCase> scheduleSaveCaseProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<LocationsResourceCase> locationsResourceCaseProvider;

  private PolicyCreateV2ViewModel_Factory(Provider<PolicyRepository> policyRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ScheduleEditCase> scheduleEditCaseProvider,
      Provider<ScheduleSaveCase> scheduleSaveCaseProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<LocationsResourceCase> locationsResourceCaseProvider) {
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.contextProvider = contextProvider;
    this.scheduleEditCaseProvider = scheduleEditCaseProvider;
    this.scheduleSaveCaseProvider = scheduleSaveCaseProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.locationsResourceCaseProvider = locationsResourceCaseProvider;
  }

  public PolicyCreateV2ViewModel get(PolicyCreateV2State state) {
    return newInstance(state, policyRepositoryProvider.get(), contextProvider.get(), scheduleEditCaseProvider.get(), scheduleSaveCaseProvider.get(), serverHolderProvider.get(), uniFiScopesValidatorProvider.get(), locationsResourceCaseProvider.get());
  }

  public static PolicyCreateV2ViewModel_Factory create(Provider<PolicyRepository> policyRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ScheduleEditCase> scheduleEditCaseProvider,
      Provider<ScheduleSaveCase> scheduleSaveCaseProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<LocationsResourceCase> locationsResourceCaseProvider) {
    return new PolicyCreateV2ViewModel_Factory(policyRepositoryProvider, contextProvider, scheduleEditCaseProvider, scheduleSaveCaseProvider, serverHolderProvider, uniFiScopesValidatorProvider, locationsResourceCaseProvider);
  }

  public static PolicyCreateV2ViewModel newInstance(PolicyCreateV2State state, PolicyRepository policyRepository, Context context, ScheduleEditCase scheduleEditCase, ScheduleSaveCase scheduleSaveCase, ServerHolder serverHolder, UniFiScopesValidator uniFiScopesValidator, LocationsResourceCase locationsResourceCase) {
    return new PolicyCreateV2ViewModel(state, policyRepository, context, scheduleEditCase, scheduleSaveCase, serverHolder, uniFiScopesValidator, locationsResourceCase);
  }
}
