package com.ui.access.ui.device.details.intercom;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;

/**
 * Writes the field directly; a null serverHolder is stored as is.
 */
public final class IntercomDetailsFragment_MembersInjector implements MembersInjector<IntercomDetailsFragment> {
  public static void injectServerHolder(IntercomDetailsFragment instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
