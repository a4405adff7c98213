package com.ui.app.ui.debug.console;

import com.privovio.data.models.ConsoleConnectStat;

/**
 * A builder interface to generate {@link ConsoleConnectStatModel} objects.
 */
public interface ConsoleConnectStatModelBuilder {
  ConsoleConnectStatModelBuilder id(long id);

  /**
   * A null stat is kept, and equals and hashCode treat it as a plain value.
   */
  ConsoleConnectStatModelBuilder connectStat(ConsoleConnectStat connectStat);
}
