package com.privovio.user.ui.group.edit;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class GroupNameEditActivity_MembersInjector implements MembersInjector<GroupNameEditActivity> {
  /**
   * Assigns the field directly, so it must stay visible to this package.
   */
  public static void injectUniFiScopesValidator(GroupNameEditActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
