/*
 * Sets the privilegeValidator field of a ScheduleListV2Activity from a provider given at
 * construction. injectMembers asks that provider on each call and passes the result to the static
 * setter, which can also be used alone.
 */
package com.ui.policy.ui.schedule.listv2;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduleListV2Activity_MembersInjector implements MembersInjector<ScheduleListV2Activity> {
  private final Provider<UniFiScopesValidator> privilegeValidatorProvider;

  public ScheduleListV2Activity_MembersInjector(Provider<UniFiScopesValidator> privilegeValidatorProvider) {
    this.privilegeValidatorProvider = privilegeValidatorProvider;
  }

  @Override
  public void injectMembers(ScheduleListV2Activity instance) {
    injectPrivilegeValidator(instance, privilegeValidatorProvider.get());
  }

  public static void injectPrivilegeValidator(ScheduleListV2Activity instance,
      UniFiScopesValidator privilegeValidator) {
    // Direct field write, so the activity's field must be visible within this package.
    instance.privilegeValidator = privilegeValidator;
  }
}
