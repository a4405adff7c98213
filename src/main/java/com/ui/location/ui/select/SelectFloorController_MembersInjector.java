/*
 * Dagger members injector that sets SelectFloorController's context field; injectMembers reads the
 * context provider on each call and passes the value to the static injectContext.
 */
package com.ui.location.ui.select;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectFloorController_MembersInjector implements MembersInjector<SelectFloorController> {
  @Override
  public void injectMembers(SelectFloorController instance) {
    injectContext(instance, contextProvider.get());
  }

  private final Provider<Context> contextProvider;

  public SelectFloorController_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static void injectContext(SelectFloorController instance, Context context) {
    // Direct field write; SelectFloorController_Factory creates the controller without a context,
    // so this injection supplies it.
    instance.context = context;
  }
}
