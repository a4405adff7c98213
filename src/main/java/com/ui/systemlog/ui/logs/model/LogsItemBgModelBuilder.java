/*
 * Declares the chainable id and itemBg setters that LogsItemBgModel_ implements.
 */
package com.ui.systemlog.ui.logs.model;

public interface LogsItemBgModelBuilder {
  LogsItemBgModelBuilder id(CharSequence key);

  LogsItemBgModelBuilder itemBg(int itemBg);
}
