package com.ui.location.ui.floor.editv2;

import android.content.Context;

import dagger.MembersInjector;

public final class EditFloorV2Controller_MembersInjector implements MembersInjector<EditFloorV2Controller> {
  /**
   * Context is set only after construction, so the controller's constructor cannot use it.
   */
  public static void injectContext(EditFloorV2Controller instance, Context context) {
    instance.context = context;
  }
}
