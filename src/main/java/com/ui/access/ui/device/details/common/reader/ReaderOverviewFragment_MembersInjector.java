package com.ui.access.ui.device.details.common.reader;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;

public final class ReaderOverviewFragment_MembersInjector implements MembersInjector<ReaderOverviewFragment> {
  /**
   * Direct field write. A repeated call replaces the previous ServerHolder without any cleanup.
   */
  public static void injectServerHolder(ReaderOverviewFragment instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
