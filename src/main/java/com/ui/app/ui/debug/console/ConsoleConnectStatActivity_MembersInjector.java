/*
 * Sets the single controller field of a ConsoleConnectStatActivity: injectMembers takes one value
 * from the stored provider and passes it to the static setter, which assigns the field directly.
 */
package com.ui.app.ui.debug.console;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConsoleConnectStatActivity_MembersInjector implements MembersInjector<ConsoleConnectStatActivity> {
  private final Provider<ConsoleConnectStatController> connectStatControllerProvider;

  public ConsoleConnectStatActivity_MembersInjector(Provider<ConsoleConnectStatController> connectStatControllerProvider) {
    this.connectStatControllerProvider = connectStatControllerProvider;
  }

  @Override
  public void injectMembers(ConsoleConnectStatActivity instance) {
    // The provider is asked anew on each injectMembers call, so a second call replaces the field.
    injectConnectStatController(instance, connectStatControllerProvider.get());
  }

  public static void injectConnectStatController(ConsoleConnectStatActivity instance,
      ConsoleConnectStatController connectStatController) {
    instance.connectStatController = connectStatController;
  }
}
