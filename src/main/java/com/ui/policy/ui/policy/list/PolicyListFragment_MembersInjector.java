package com.ui.policy.ui.policy.list;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Sets the fragment's fields by direct assignment, so those fields must stay non-private and must
 * be set before the fragment reads them.
 */
public final class PolicyListFragment_MembersInjector implements MembersInjector<PolicyListFragment> {
  public static void injectController(PolicyListFragment instance, PolicyListController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(PolicyListFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectPrivilegeValidator(PolicyListFragment instance,
      UniFiScopesValidator privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }
}
