/*
 * Sets the controller's context field from a provider, asking it once per injectMembers call.
 * injectContext can also be called directly with a ready Context.
 */
package com.privovio.identification.ui.register.device;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDevicesController_MembersInjector implements MembersInjector<SelectDevicesController> {
  private final Provider<Context> contextProvider;

  public SelectDevicesController_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(SelectDevicesController instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Injects the given {@link Context} into the {@link SelectDevicesController#context} field
   */
  public static void injectContext(SelectDevicesController instance, Context context) {
    // The value is stored as given, null included, and replaces any earlier context.
    instance.context = context;
  }
}
