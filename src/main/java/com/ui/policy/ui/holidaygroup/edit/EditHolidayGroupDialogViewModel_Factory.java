/*
 * Builds EditHolidayGroupDialogViewModel objects that need a state from the caller plus a Context
 * and a PolicyRepository from Dagger. Unlike the other factories here, it implements no interface,
 * because its get takes an argument. get fetches the Context and repository from their providers
 * on each call, and newInstance passes all three values to the constructor.
 */
package com.ui.policy.ui.holidaygroup.edit;

import android.content.Context;

import com.ui.policy.api.PolicyRepository;

import dagger.internal.Provider;

public final class EditHolidayGroupDialogViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<PolicyRepository> accessPolicyRepositoryProvider;

  private EditHolidayGroupDialogViewModel_Factory(Provider<Context> contextProvider,
      Provider<PolicyRepository> accessPolicyRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accessPolicyRepositoryProvider = accessPolicyRepositoryProvider;
  }

  /**
   * The state comes from the caller, so one factory can build view models for many dialog states,
   * while the Context and repository come from the providers.
   */
  public EditHolidayGroupDialogViewModel get(EditHolidayGroupDialogViewState state) {
    return newInstance(state, contextProvider.get(), accessPolicyRepositoryProvider.get());
  }

  public static EditHolidayGroupDialogViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PolicyRepository> accessPolicyRepositoryProvider) {
    return new EditHolidayGroupDialogViewModel_Factory(contextProvider, accessPolicyRepositoryProvider);
  }

  public static EditHolidayGroupDialogViewModel newInstance(EditHolidayGroupDialogViewState state,
      Context context, PolicyRepository accessPolicyRepository) {
    return new EditHolidayGroupDialogViewModel(state, context, accessPolicyRepository);
  }
}
