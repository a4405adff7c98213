/*
 * Implements FilterItemDao with no database members and reports needing no type converters.
 */
package com.privovio.data.dao;

import java.util.Collections;
import java.util.List;

public final class FilterItemDao_Impl extends FilterItemDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
