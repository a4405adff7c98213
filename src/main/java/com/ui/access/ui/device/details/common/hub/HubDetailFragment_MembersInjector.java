package com.ui.access.ui.device.details.common.hub;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;

public final class HubDetailFragment_MembersInjector implements MembersInjector<HubDetailFragment> {
  /**
   * Plain field assignment with no null check, so null is stored unchanged.
   */
  public static void injectServerHolder(HubDetailFragment instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
