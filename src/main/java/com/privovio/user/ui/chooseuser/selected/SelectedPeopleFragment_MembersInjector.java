package com.privovio.user.ui.chooseuser.selected;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector that fills the fragment's controller field. injectMembers takes a value
 * from the provider on each call and passes it to injectController.
 */
public final class SelectedPeopleFragment_MembersInjector implements MembersInjector<SelectedPeopleFragment> {
  private final Provider<SelectedPeopleController> controllerProvider;

  public SelectedPeopleFragment_MembersInjector(Provider<SelectedPeopleController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(SelectedPeopleFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's controller field cannot be private. Because the
   * method is static, it can be called without an injector instance.
   */
  public static void injectController(SelectedPeopleFragment instance,
      SelectedPeopleController controller) {
    instance.controller = controller;
  }
}
