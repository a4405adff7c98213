/*
 * Injects a UniFiScopesValidator into a GroupNameEditActivity. Each time injectMembers runs, it
 * takes a value from the stored provider and writes it through the static setter.
 */
package com.privovio.user.ui.group.edit;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupNameEditActivity_MembersInjector implements MembersInjector<GroupNameEditActivity> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public GroupNameEditActivity_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(GroupNameEditActivity instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectUniFiScopesValidator(GroupNameEditActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // Assigns the field directly, so the field must not be private in the activity.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
