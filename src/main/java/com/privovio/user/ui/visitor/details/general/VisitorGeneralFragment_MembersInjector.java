package com.privovio.user.ui.visitor.details.general;

import dagger.MembersInjector;

/**
 * Stores controller directly without a null check, so the field must stay non-private.
 */
public final class VisitorGeneralFragment_MembersInjector implements MembersInjector<VisitorGeneralFragment> {
  public static void injectController(VisitorGeneralFragment instance,
      VisitorGeneralController controller) {
    instance.controller = controller;
  }
}
