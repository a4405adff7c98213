package com.ui.access.ui.device.details.intercom.overview;

import dagger.MembersInjector;

/**
 * Assigns the controller field directly; the field must stay visible from this package.
 */
public final class IntercomOverviewFragment_MembersInjector implements MembersInjector<IntercomOverviewFragment> {
  public static void injectIntercomOverviewController(IntercomOverviewFragment instance,
      IntercomOverviewController intercomOverviewController) {
    instance.intercomOverviewController = intercomOverviewController;
  }
}
