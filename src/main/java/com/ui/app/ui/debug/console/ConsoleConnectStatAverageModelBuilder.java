package com.ui.app.ui.debug.console;

/**
 * A builder interface to generate {@link ConsoleConnectStatAverageModel} objects.
 */
public interface ConsoleConnectStatAverageModelBuilder {
  /**
   * The model implementation passes the key on to id_4, which sets the id.
   */
  ConsoleConnectStatAverageModelBuilder id_3(CharSequence key);

  ConsoleConnectStatAverageModelBuilder direct(String direct);

  ConsoleConnectStatAverageModelBuilder remote(String remote);
}
