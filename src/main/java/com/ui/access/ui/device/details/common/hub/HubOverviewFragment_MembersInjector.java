package com.ui.access.ui.device.details.common.hub;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;

public final class HubOverviewFragment_MembersInjector implements MembersInjector<HubOverviewFragment> {
  /**
   * Sets serverHolder directly, so the fragment must not read it before this runs.
   */
  public static void injectServerHolder(HubOverviewFragment instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
