/*
 * Sets the intercomOverviewController field of an IntercomOverviewFragment. injectMembers reads
 * the Dagger provider once per call and passes the result to the static
 * injectIntercomOverviewController setter, which assigns the field directly.
 */
package com.ui.access.ui.device.details.intercom.overview;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IntercomOverviewFragment_MembersInjector implements MembersInjector<IntercomOverviewFragment> {
  private final Provider<IntercomOverviewController> intercomOverviewControllerProvider;

  public IntercomOverviewFragment_MembersInjector(Provider<IntercomOverviewController> intercomOverviewControllerProvider) {
    this.intercomOverviewControllerProvider = intercomOverviewControllerProvider;
  }

  @Override
  public void injectMembers(IntercomOverviewFragment instance) {
    // Injecting the same fragment again replaces its controller with whatever the provider returns
    // next.
    injectIntercomOverviewController(instance, intercomOverviewControllerProvider.get());
  }

  public static void injectIntercomOverviewController(IntercomOverviewFragment instance,
      IntercomOverviewController intercomOverviewController) {
    instance.intercomOverviewController = intercomOverviewController;
  }
}
