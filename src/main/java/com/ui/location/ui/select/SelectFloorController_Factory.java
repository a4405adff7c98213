/*
 * Dagger factory that makes a new SelectFloorController on each get by calling the no-argument
 * constructor.
 */
package com.ui.location.ui.select;

import dagger.internal.Factory;

public final class SelectFloorController_Factory implements Factory<SelectFloorController> {
  @Override
  public SelectFloorController get() {
    return newInstance();
  }

  public static SelectFloorController newInstance() {
    return new SelectFloorController();
  }
}
