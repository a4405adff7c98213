/*
 * Sets the context field of an EditFloorV2Controller. The provider is queried once per
 * injectMembers call, and the static injectContext writes the field directly, so it can also be
 * used with a Context obtained some other way.
 */
package com.ui.location.ui.floor.editv2;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditFloorV2Controller_MembersInjector implements MembersInjector<EditFloorV2Controller> {
  private final Provider<Context> contextProvider;

  public EditFloorV2Controller_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(EditFloorV2Controller instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(EditFloorV2Controller instance, Context context) {
    instance.context = context;
  }
}
