/*
 * Supplies DeviceLiveHistoryDao's converter list, which is empty; the class body adds nothing
 * else.
 */
package com.privovio.data.dao;

import java.util.Collections;
import java.util.List;

public final class DeviceLiveHistoryDao_Impl extends DeviceLiveHistoryDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
