/*
 * Builds ConsoleConnectStateViewModel instances from a caller-supplied view state plus a DAO taken
 * from the stored provider. get fetches the DAO at each call, while the static newInstance accepts
 * both values directly and only calls the constructor. The constructor is private, so a factory is
 * obtained only through create.
 */
package com.ui.app.ui.debug.console;

import com.privovio.data.dao.ConsoleConnectStatDao;

import dagger.internal.Provider;

public final class ConsoleConnectStateViewModel_Factory {
  private final Provider<ConsoleConnectStatDao> consoleConnectStatDaoProvider;

  private ConsoleConnectStateViewModel_Factory(
      Provider<ConsoleConnectStatDao> consoleConnectStatDaoProvider) {
    this.consoleConnectStatDaoProvider = consoleConnectStatDaoProvider;
  }

  public ConsoleConnectStateViewModel get(ConsoleConnectStatViewState state) {
    return newInstance(state, consoleConnectStatDaoProvider.get());
  }

  public static ConsoleConnectStateViewModel_Factory create(
      Provider<ConsoleConnectStatDao> consoleConnectStatDaoProvider) {
    return new ConsoleConnectStateViewModel_Factory(consoleConnectStatDaoProvider);
  }

  public static ConsoleConnectStateViewModel newInstance(ConsoleConnectStatViewState state,
      ConsoleConnectStatDao consoleConnectStatDao) {
    return new ConsoleConnectStateViewModel(state, consoleConnectStatDao);
  }
}
