package com.ui.policy.ui.schedule.listv2;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class ScheduleListV2Activity_MembersInjector implements MembersInjector<ScheduleListV2Activity> {
  public static void injectPrivilegeValidator(ScheduleListV2Activity instance,
      UniFiScopesValidator privilegeValidator) {
    // Writes the field directly, so privilegeValidator cannot be private and stays null until this
    // runs.
    instance.privilegeValidator = privilegeValidator;
  }
}
