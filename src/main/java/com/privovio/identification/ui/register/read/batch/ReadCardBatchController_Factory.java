/*
 * Dagger factory for ReadCardBatchController, which needs no dependencies: get() and newInstance()
 * build a new controller on each call, while create() returns one shared factory.
 */
package com.privovio.identification.ui.register.read.batch;

import dagger.internal.Factory;

public final class ReadCardBatchController_Factory implements Factory<ReadCardBatchController> {
  @Override
  public ReadCardBatchController get() {
    return newInstance();
  }

  public static ReadCardBatchController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadCardBatchController newInstance() {
    return new ReadCardBatchController();
  }

  /**
   * This class is loaded only when create() first runs, so class initialization makes the shared
   * factory lazily.
   */
  private static final class InstanceHolder {
    private static final ReadCardBatchController_Factory INSTANCE = new ReadCardBatchController_Factory();
  }
}
